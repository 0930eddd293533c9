/*
 * Shows a modal Compose dialog that invites the user to continue with personalization: a close
 * icon, a title, an illustration, a description and a continue button. The dialog keeps no state;
 * the caller's onDismiss and onAccept callbacks decide what happens next. When it is shown, it
 * sends a view event to two analytics providers through the logger supplied by LocalEventLogger.
 * The back action, an outside tap and the close icon all call onDismiss, and only the button calls
 * onAccept.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The dialog's default modifier adds no background or padding, so the preview passes a white
 * background and padding to make the content readable.
 */
@Composable
private fun PersonalizeDialogPreview() {
    PersonalizeDialog(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(20.dp),
        onDismiss = {},
        onAccept = {}
    )
}

/**
 * The modifier styles only the inner Column, not the Dialog window itself.
 */
@Composable
fun PersonalizeDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onAccept: () -> Unit
) {
    val logger = LocalEventLogger.current

    // Logged once when the dialog enters composition
    LaunchedEffect(logger) {
        // When no logger is provided the safe call skips logging; because the effect is keyed on
        // logger, a different logger instance relaunches it and logs the view again.
        logger?.logView(
            AnalyticEvent.S_PERSONALIZE_MODEL,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    Dialog(
        onDismissRequest = { onDismiss() }
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Aligning the close icon to End places it at the right edge, overriding the column's
            // centered alignment; a null contentDescription means screen readers do not announce
            // it.
            Image(
                painter = painterResource(id = R.drawable.ic_close_lightgray),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.End)
                    .clickableOnce { onDismiss() },
                contentScale = ContentScale.Crop
            )

            // The title fills 80 percent of the column width and is centered by the column, so
            // long titles wrap inside that narrower band.
            Text(
                text = stringResource(id = R.string.tap_unique_baby),
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(0.8f),
                style = Typography
                    .proximaNovaWithWeight(size = 18, fontWeight = FontWeight.W700)
                    .copy(
                        color = colorResource(id = UtilitiesR.color.newCyvafenBlue),
                        textAlign = TextAlign.Center
                    )
            )

            Image(
                painter = painterResource(id = R.drawable.baby_grow_up),
                contentDescription = null,
                modifier = Modifier.size(140.dp),
                contentScale = ContentScale.Crop
            )

            Text(
                text = stringResource(id = R.string.tap_unique_baby_description),
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth(0.9f),
                style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W400)
                    .copy(
                        color = colorResource(id = UtilitiesR.color.tundora),
                        textAlign = TextAlign.Center
                    )
            )

            // Loading and enabled are fixed, so the button is always tappable and never shows
            // progress.
            ProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                label = stringResource(id = R.string.tap_unique_baby_btn_continue),
                isLoading = false,
                enabled = true,
                onClickListener = { onAccept() }
            )
        }
    }
}
