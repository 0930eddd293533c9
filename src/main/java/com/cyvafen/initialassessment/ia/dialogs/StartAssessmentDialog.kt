/*
 * Shows a modal dialog that introduces the initial assessment and logs one view event when the
 * dialog enters composition. The public composable gets the event logger from the composition
 * local, logs inside a LaunchedEffect, then hands the layout to a private content composable.
 * Dismissing the dialog by back press or outside tap and pressing its button both call the same
 * onDismiss callback, so the caller decides when the dialog goes away.
 */
package com.cyvafen.initialassessment.ia.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.initialassessment.R
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun StartAssessmentDialog(onDismiss: () -> Unit = {}) {
    // The non-null assertion throws a NullPointerException during composition if no event logger
    // is provided above this composable.
    val logger = LocalEventLogger.current!!
    // Keying the effect on Unit logs once per entry into composition, not on every recomposition;
    // removing the dialog and showing it again logs a second time.
    LaunchedEffect(Unit) { logger.logIAInto() }
    StartAssessmentDialogContent(onDismiss = onDismiss)
}

@Composable
private fun StartAssessmentDialogContent(onDismiss: () -> Unit = {}) {
    // Dialog only reports the dismiss request and does not hide itself, so the caller must stop
    // composing it.
    Dialog(onDismissRequest = { onDismiss() }) {
        Card(
            shape = ShapeDefaults.Small,
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 32.dp,
                        horizontal = 24.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.start_assessment_dialog_title),
                    color = Color(Colors.blueCola),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(20, FontWeight.W700)
                )
                Spacer(Modifier.height(16.dp))
                Image(
                    painter = painterResource(R.drawable.ic_start_assessment_parents),
                    contentDescription = null
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.start_assessment_dialog_description),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
                )
                Spacer(Modifier.height(32.dp))
                // The button is always enabled and never shows loading, so pressing it only
                // dismisses, the same as a back press.
                ProgressButton(
                    label = stringResource(R.string.start_assessment_dialog_start),
                    isLoading = false,
                    enabled = true,
                    modifier = Modifier.height(50.dp),
                    onClickListener = { onDismiss() }
                )
            }
        }
    }
}

/**
 * Sends the intro screen view to both the Mixpanel and Firebase providers.
 */
private fun IEventLogger.logIAInto() {
    logView(
        event = AnalyticEvent.S_IA_INTRO,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
    )
}
