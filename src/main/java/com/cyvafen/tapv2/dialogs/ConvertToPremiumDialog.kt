/*
 * Offers an upgrade to premium through two overloads of ConvertToPremiumDialog. The first wraps
 * CustomAlertDialogComposable: it supplies its own positive-button label and close icon, passes
 * empty plain texts and gives the negative button no action. The second draws its own Dialog
 * window with a full-width image, a centered title, a button with an icon and a label, and a close
 * icon overlaid at the top end. It also logs an analytics view once each time it enters
 * composition. Both overloads take two function parameters, and a call with two positional empty
 * lambdas could fit either one, so callers name their arguments as the preview does.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger

/**
 * positiveText and negativeText are empty because the visible positive label comes from
 * contentComposable, 16 size and bold with 8dp vertical padding. displayCloseButton is true, and
 * the close icon keeps its own colors because its tint is Unspecified.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun ConvertToPremiumDialog(
    onAlertOpenChange: (Boolean) -> Unit,
    onPositiveClick: () -> Unit,
) {
    // onPositiveClick is wrapped only to forward the call. Open-state changes, including any from
    // the close button, reach the caller through onAlertOpenChange.
    CustomAlertDialogComposable(
        configs =
            CustomDialogConfigs(
                positiveButtonConfiguration =
                    PositiveButtonConfiguration(
                        contentComposable = {
                            Text(
                                text = stringResource(id = R.string.convert_to_premium_dialog_button),
                                modifier =
                                    Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                                style = Typography.proximaNovaWithWeight(16, FontWeight.Bold),
                            )
                        },
                    ),
                displayCloseButton = true,
                closeButtonConfiguration =
                    CloseButtonConfiguration(
                        contentComposable = {
                            Icon(
                                painter =
                                    painterResource(
                                        R.drawable.ic_close_lightgray,
                                    ),
                                contentDescription = null,
                                tint = Color.Unspecified,
                            )
                        },
                    ),
            ),
        title = stringResource(id = R.string.convert_to_premium_dialog_title),
        positiveText = "",
        onAlertOpenChange = onAlertOpenChange,
        onPositiveClick = {
            onPositiveClick()
        },
        negativeText = "",
        onNegativeClick = { },
    )
}

/**
 * The named arguments onButtonClick and onDismiss select the second, self-drawn overload.
 */
@Preview
@Composable
private fun ConvertToPremiumDialogPreview() {
    ConvertToPremiumDialog(
        onButtonClick = {}, onDismiss = {}
    )
}

/**
 * This overload keeps no visibility state. Both the window's dismiss request and the close icon
 * call onDismiss. The main button calls only onButtonClick and does not dismiss the dialog itself.
 */
@Composable
fun ConvertToPremiumDialog(
    onButtonClick: () -> Unit, onDismiss: () -> Unit
) {
    // The logger comes from a composition local and may be null. When it is null, no view is
    // logged.
    val eventLogger = LocalEventLogger.current
    // Keyed on Unit, the effect runs once when the dialog enters composition and not on
    // recompositions. If it is removed and shown again, the view is logged again.
    LaunchedEffect(key1 = Unit) {
        // One view event, S_PROGRESS_IA, is sent to both Firebase and Mixpanel.
        eventLogger?.logView(
            AnalyticEvent.S_PROGRESS_IA,
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        )
    }
    // With the platform default width turned off, the card can span the screen width minus the
    // 24dp horizontal padding on each side.
    val dialogProperty = DialogProperties(
        usePlatformDefaultWidth = false
    )
    // With the default DialogProperties flags, a back press or a tap outside the card leads here,
    // so it behaves the same as the close icon.
    Dialog(
        onDismissRequest = {
            onDismiss()
        }, properties = dialogProperty
    ) {
        // Padding comes before clip and background, so the 24dp margin stays transparent and only
        // the white card gets the small rounded corners. The Box lets the close button sit on top
        // of the image.
        Box(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .clip(ShapeDefaults.Small)
                .fillMaxWidth()
                .background(Color.White), contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // FillWidth scales the image to the card width, and its height follows the image's
                // aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.baby_with_crown),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // The title uses the same string as the first overload, centered, 20 size and
                // W700, in the aero color.
                Text(
                    text = stringResource(id = R.string.convert_to_premium_dialog_title),
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.aero),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(
                        size = 20,
                        fontWeight = FontWeight.W700
                    )
                )
                // fillMaxWidth comes before padding, so the visible button is inset 32dp from each
                // side and has 24dp of space above and below it.
                Button(
                    onClick = onButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp, vertical = 24.dp),
                    shape = ShapeDefaults.ExtraSmall,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.apple)
                    )
                ) {
                    // An Unspecified tint keeps the diamonds drawable's own colors instead of the
                    // button's content color.
                    Icon(
                        painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.diamonds),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier.padding(4.dp)
                    )
                    // The 8dp spacer adds to the icon's own 4dp padding, which puts 12dp between
                    // the icon and the label.
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(id = R.string.progress_premium_button),
                        style = Typography.proximaNovaWithWeight(
                            fontWeight = FontWeight.SemiBold,
                            size = 14
                        )
                    )
                }
            }
            // The IconButton comes after the Column inside the Box, so it is drawn over the image.
            // It has 16dp padding from the top end and a 24dp touch and icon area.
            IconButton(onClick = onDismiss, modifier = Modifier
                .padding(16.dp)
                .align(Alignment.TopEnd)
                .size(24.dp)) {
                // The x icon fills the 24dp button and is tinted dawn_pink.
                Icon(
                    painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.x_pink_regular),
                    contentDescription = null,
                    tint = colorResource(id = com.cyvafen.utilitiesandroid.R.color.dawn_pink),
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
