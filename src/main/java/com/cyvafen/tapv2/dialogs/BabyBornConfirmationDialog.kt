/*
 * Renders a white confirmation card asking whether the baby was born, with a title, a message and
 * two uppercase text buttons. Each button first logs the S_BABY_IS_BORN view event to Mixpanel and
 * Firebase, tagged with a "yes" or "no" response and the TAP source, and then calls its own
 * callback. The dialog keeps no state of its own, so dismissing it or acting on the answer is left
 * to the caller through the two callbacks, which default to doing nothing.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun BabyBornConfirmationDialog(
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {}
) {
    // The logger is read with a safe call, so when it is null the clicks skip logging but still
    // run their callbacks.
    val logger = LocalEventLogger.current
    Surface(
        modifier = Modifier.padding(24.dp),
        shape = ShapeDefaults.ExtraSmall,
        color = Color.White
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title's 16dp bottom padding and the message's zero top padding give a single
            // 16dp gap between the two texts.
            Text(
                text = stringResource(id = R.string.baby_phase_baby_was_born_confirmation_title),
                modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
                style = Typography.proximaNovaWithWeight(
                    size = 20,
                    fontWeight = FontWeight.W600
                )
            )
            Text(
                text = stringResource(id = R.string.baby_phase_baby_was_born_confirmation_message),
                modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 8.dp),
                style = Typography.proximaNovaWithWeight(
                    size = 14,
                    fontWeight = FontWeight.W400
                )
            )
            // The 24dp horizontal padding lines the buttons up with the 24dp side padding of both
            // texts above.
            Row(
                modifier = Modifier.padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Logging runs before onPositiveClick, so the event is sent before the caller
                // reacts to the answer.
                TextButton(onClick = {
                    logger?.logView(
                        event = AnalyticEvent.S_BABY_IS_BORN,
                        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                        mapOf(
                            EventParam.RESPONSE to "yes",
                            EventParam.SOURCE to Source.TAP.value
                        )
                    )
                    onPositiveClick()
                }) {
                    // Labels are uppercased while rendering, so the string resources keep their
                    // own case.
                    Text(
                        text = stringResource(id = R.string.baby_phase_baby_was_born_confirmation_yes).uppercase(),
                        style = Typography.proximaNovaWithWeight(
                            size = 14,
                            fontWeight = FontWeight.W500
                        )
                    )
                }
                // This button shows the "later" string but logs the response "no", using the same
                // event and providers as the positive button.
                TextButton(onClick = {
                    logger?.logView(
                        event = AnalyticEvent.S_BABY_IS_BORN,
                        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                        mapOf(
                            EventParam.RESPONSE to "no",
                            EventParam.SOURCE to Source.TAP.value
                        )
                    )
                    onNegativeClick()
                }) {
                    Text(
                        text = stringResource(id = R.string.baby_phase_baby_was_born_confirmation_later).uppercase(),
                        style = Typography.proximaNovaWithWeight(
                            size = 14,
                            fontWeight = FontWeight.W500
                        )
                    )
                }
            }
        }
    }
}

/**
 * The preview calls the dialog with its default no-op callbacks, so taps in the preview change
 * nothing.
 */
@Preview(showBackground = true)
@Composable
private fun BabyBornConfirmationDialogPreview() {
    BabyBornConfirmationDialog()
}
