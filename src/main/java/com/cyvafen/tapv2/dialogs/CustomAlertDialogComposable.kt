/*
 * Defines a configurable Compose alert and the small classes that configure it. Callers pass texts
 * and callbacks, plus an optional CustomDialogConfigs. The configs can replace button texts with
 * custom content, add a close icon, cap the height and decide whether a tap outside dismisses. The
 * dialog lays out a scrolling column of title, slot and buttons inside a white rounded box, and
 * the optional close icon is laid over its top end.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/** What a button of [CustomAlertDialogComposable] shows instead of its plain text, when given. */
class PositiveButtonConfiguration(val contentComposable: (@Composable () -> Unit)? = null)

/**
 * Plays the same role for the negative button. Its content also makes that button appear when the
 * negative text is empty.
 */
class NegativeButtonConfiguration(val contentComposable: (@Composable () -> Unit)? = null)

/**
 * Content for the close icon. When displayCloseButton is true and no content is given, an empty
 * icon button is still placed at the top end.
 */
class CloseButtonConfiguration(val contentComposable: (@Composable () -> Unit)? = null)

/**
 * How [CustomAlertDialogComposable] looks and closes: its padding, the buttons' content, an
 * optional close icon, whether a tap outside closes it, and the largest share of the screen
 * height its content may take before it scrolls.
 */
class CustomDialogConfigs(
    val dialogContentPadding: PaddingValues = PaddingValues(16.dp),
    val positiveButtonConfiguration: PositiveButtonConfiguration = PositiveButtonConfiguration(),
    val negativeButtonConfiguration: NegativeButtonConfiguration = NegativeButtonConfiguration(),
    val displayCloseButton: Boolean = false,
    val closeButtonConfiguration: CloseButtonConfiguration = CloseButtonConfiguration(),
    val toDismissOutSideScreen: Boolean = true,
    val maxContentHeightPercentage: Float = 1f,
    val buttonTextStyle: TextStyle = Typography.proximaNovaWithWeight(14, FontWeight.W500),
)

/**
 * The plan screen's alert: a title, an optional slot under it, then the positive button and,
 * when it has a text or content, the negative one. Every way of closing it (a button, the close
 * icon, back or a tap outside when allowed) reports false through [onAlertOpenChange].
 */
@Composable
fun CustomAlertDialogComposable(
    title: String,
    positiveText: String,
    onPositiveClick: () -> Unit,
    negativeText: String,
    onNegativeClick: () -> Unit,
    onAlertOpenChange: (Boolean) -> Unit,
    configs: CustomDialogConfigs = CustomDialogConfigs(),
    additionalComposableSlot: (@Composable () -> Unit)? = null,
) {
    /**
     * The height cap is the screen height in dp times the configured share. For example, 800dp ×
     * 0.6 gives 480dp, and the default of 1 allows the full screen height.
     */
    val maxHeight = LocalConfiguration.current.screenHeightDp.dp * configs.maxContentHeightPercentage
    /**
     * onDismissRequest covers back and, when allowed, outside taps, and it reports false. The
     * dialog stays until the caller stops composing it. The platform's default width is turned
     * off, so the box's fillMaxWidth and 24dp margins set the width.
     */
    Dialog(
        onDismissRequest = { onAlertOpenChange(false) },
        properties = DialogProperties(
            dismissOnClickOutside = configs.toDismissOutSideScreen,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Padding comes before clip, so the 24dp margins stay outside the rounded corners. The
        // white background then fills only the clipped, height-capped area.
        Box(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .clip(ShapeDefaults.Small)
                .fillMaxWidth()
                .heightIn(max = maxHeight)
                .background(Color.White),
        ) {
            // The content padding is applied outside the scroll container, so the padding stays
            // fixed while the title, slot and buttons scroll once they pass the cap.
            Column(
                modifier = Modifier
                    .padding(configs.dialogContentPadding)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(18, FontWeight.W700),
                )
                // The slot sits between the title and the buttons. When it is null, nothing is
                // emitted, so no extra 16dp gap appears.
                additionalComposableSlot?.invoke()
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    val negativeContent = configs.negativeButtonConfiguration.contentComposable
                    // Either a non-empty text or custom content shows the negative button. When
                    // content is given, it replaces the text.
                    if (negativeText.isNotEmpty() || negativeContent != null) {
                        // Each button first runs its own callback and then reports the dialog
                        // closed, so the caller handles the action before the close.
                        TextButton(onClick = {
                            onNegativeClick()
                            onAlertOpenChange(false)
                        }) {
                            negativeContent?.invoke() ?: Text(text = negativeText, style = configs.buttonTextStyle)
                        }
                    }
                    // The positive button is always shown, whether or not positiveText is empty.
                    Button(
                        onClick = {
                            onPositiveClick()
                            onAlertOpenChange(false)
                        },
                        shape = ShapeDefaults.ExtraSmall,
                        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.newCyvafenBlue)),
                    ) {
                        configs.positiveButtonConfiguration.contentComposable?.invoke()
                            ?: Text(text = positiveText, style = configs.buttonTextStyle)
                    }
                }
            }
            // The close icon is drawn after the column inside the Box, so it lies over the
            // content. It only reports the close and calls neither button's callback.
            if (configs.displayCloseButton) {
                IconButton(
                    onClick = { onAlertOpenChange(false) },
                    modifier = Modifier.align(Alignment.TopEnd),
                ) {
                    configs.closeButtonConfiguration.contentComposable?.invoke()
                }
            }
        }
    }
}
