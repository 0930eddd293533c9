/*
 * Shows an outlined button that asks the user to confirm a birth in a modal dialog, and reports
 * the confirmation to the caller as UiAction.OnBabyWasBornClick. A remembered boolean decides
 * whether the dialog is shown: tapping the button sets it true, and confirming, cancelling or
 * dismissing sets it back to false. When a logger is provided, the BABY_IS_BORN event with source
 * TAP goes to Mixpanel and Firebase both on the tap and again on confirmation, so one confirmed
 * flow logs it twice. While isLoading is true, the button is covered by a shimmering gray
 * placeholder.
 */
package com.cyvafen.tapv2.item

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.dialogs.BabyBornConfirmationDialog
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger

@Composable
@Preview
private fun BabyWasBornComponentPreview() {
    // Preview renders the loading state, so only the shimmer placeholder is visible, and the empty
    // callback ignores every action.
    BabyWasBornComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        isLoading = true,
        onUiAction = {}
    )
}


@Composable
fun BabyWasBornComponent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onUiAction : (UiAction) -> Unit
) {
    // The logger can be null, and the safe calls below then skip analytics while the button and
    // dialog still work.
    val eventLogger = LocalEventLogger.current
    // remember keeps the open or closed state across recompositions, but not across activity
    // recreation, so the dialog starts closed again after that.
    val showDialog = remember {
        mutableStateOf(false)
    }
    if (showDialog.value) {

        // Turning off the platform default width lets the confirmation content set its own width
        // instead of the system dialog width.
        Dialog(
            onDismissRequest = {
                showDialog.value = false
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The first lambda handles confirmation, and the second only closes the dialog without
            // emitting any action or event.
            BabyBornConfirmationDialog(
                {
                    // The dialog is closed before the action is forwarded, so it is hidden even if
                    // the caller's handler recomposes or navigates away.
                    showDialog.value = false
                    onUiAction(UiAction.OnBabyWasBornClick)
                    eventLogger?.logEvent(
                        event = AnalyticEvent.BABY_IS_BORN,
                        providers = setOf(
                            AnalyticProvider.MIXPANEL,
                            AnalyticProvider.FIREBASE
                        ),
                        params = mapOf(EventParam.SOURCE to Source.TAP.value)
                    )
                },
                {
                    showDialog.value = false
                }
            )
        }
    }

    // The tap logs before it opens the dialog, so the event is recorded even if the user then
    // cancels, and the placeholder shimmer restarts every 500 ms while loading.
    OutlinedButton(
        onClick = {
            eventLogger?.logEvent(
                event = AnalyticEvent.BABY_IS_BORN,
                providers = setOf(
                    AnalyticProvider.MIXPANEL,
                    AnalyticProvider.FIREBASE
                ),
                params = mapOf(EventParam.SOURCE to Source.TAP.value)
            )
            showDialog.value = true
        },
        modifier = modifier.placeholder(
            visible = isLoading,
            color = Color.Gray.copy(alpha = 0.6f),
            highlight = PlaceholderHighlight.shimmer(
                highlightColor = Color.White,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 500,
                    ),
                    repeatMode = RepeatMode.Restart
                )
            )
        ),
        shape = ShapeDefaults.ExtraSmall,
        border = BorderStroke(1.dp, colorResource(id = R.color.cyvafenMainShade5)),
        content = {
            Text(
                text = stringResource(id = R.string.cyvafen_baby_was_born_action),
                style = MaterialTheme.typography.labelLarge,
                color = colorResource(id = R.color.cyvafenMainBase4)
            )
        }
    )
}
