/*
 * Shows a modal confirmation card with a title, an illustration, an explanation, a primary button
 * and an underlined text link, stacked and centred. The composable holds no state of its own: both
 * choices go back to the caller through the two callbacks. The dialog stays on screen for as long
 * as the caller keeps composing it.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.cyvafen.initialassessment.R
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Asked on "save and exit": the answers given so far are already saved, so leaving only ends the
 * assessment. Back press, outside tap and "continue" all keep the user in the assessment.
 */
@Composable
fun LeaveAssessmentDialog(
    onDismiss: () -> Unit = {},
    onLeave: () -> Unit = {},
) {
    // Dialog sends back presses and outside taps to onDismiss but does not hide itself, so
    // onDismiss must make the caller stop composing this dialog for it to close.
    Dialog(onDismissRequest = onDismiss) {
        // The small shape and fixed white container do not depend on the theme's card colours.
        Card(
            shape = ShapeDefaults.Small,
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // fillMaxWidth takes the width of the dialog window, and horizontal centring together
            // with TextAlign.Center keeps both short and wrapped lines centred.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 32.dp, horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.leave_assessment_title),
                    color = Color(Colors.blueCola),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(20, FontWeight.W700)
                )
                Spacer(Modifier.height(16.dp))
                // A null contentDescription marks the illustration as decorative, so screen
                // readers skip it and read only the texts.
                Image(
                    painter = painterResource(R.drawable.leave_assessment_illustration),
                    contentDescription = null
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.leave_assessment_description),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
                )
                Spacer(Modifier.height(32.dp))
                // isLoading is fixed to false and enabled to true, so the button never shows
                // progress, and any waiting after onLeave has to be shown by the caller.
                ProgressButton(
                    modifier = Modifier.height(50.dp),
                    label = stringResource(R.string.leave_assessment_save_finish),
                    isLoading = false,
                    enabled = true,
                    onClickListener = onLeave
                )
                Spacer(Modifier.height(16.dp))
                // The underlined label is the second action and calls the same onDismiss as back
                // presses and outside taps.
                Text(
                    text = stringResource(R.string.leave_assessment_continue),
                    modifier = Modifier.clickableOnce(onClick = onDismiss),
                    textDecoration = TextDecoration.Underline,
                    style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                )
            }
        }
    }
}

@Preview
@Composable
private fun LeaveAssessmentDialogPreview() {
    // No callbacks are passed, so the empty defaults make both actions do nothing in the preview.
    LeaveAssessmentDialog()
}
