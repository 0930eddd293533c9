/*
 * Shows a modal that offers a live event for purchase, built wholly from the image, colors, texts
 * and price in a LiveEventModal. PurchaseEventDialog reads the event logger from the composition,
 * logs one analytics view event, and then lays out its content from top to bottom: an image with a
 * close icon over it, a purchase button colored from the model, and two italic caption lines. The
 * back press, the outside tap and the close icon all go to onDismiss, while the button goes to
 * onPurchaseEvent. The preview feeds it sample data with empty callbacks.
 */
package com.cyvafen.calendar.eventdetail.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.calendar.eventdetail.state.liveEventPurchaseModal
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor
import com.cyvafen.utilitiesandroid.leanplum.models.events.LiveEventModal

/**
 * Both callbacks are empty here, so taps in the preview change nothing.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Composable
fun PurchaseEventDialogPreview() {
    PurchaseEventDialog(
        liveEventModalData = liveEventPurchaseModal,
        onPurchaseEvent = {},
        onDismiss = {},
    )
}

/**
 * The caller owns visibility: the dialog never hides itself and only reports dismissal or
 * purchase, so the caller must stop composing it.
 */
@Composable
fun PurchaseEventDialog(
    liveEventModalData: LiveEventModal,
    onPurchaseEvent: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The logger is handed on as a nullable value, and logging is skipped when it is null.
    val logger = LocalEventLogger.current
    // Logs the modal view once when the dialog enters composition
    LaunchedEffect(Unit) {
        logModalPurchaseLiveEventView(logger)
    }
    // With the default dialog properties, a back press or a tap outside the dialog both call
    // onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White, shape = ShapeDefaults.Small),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // The Box stacks the close icon over the image, and the icon's own TopEnd alignment
            // overrides the Box's TopStart default.
            Box(contentAlignment = Alignment.TopStart) {
                // The height is fixed at 355dp whatever the image's aspect ratio, and a null
                // content description keeps it silent for accessibility services.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(liveEventModalData.image)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(355.dp),
                )

                // The padding comes before the background, so the white circle sits inset 8dp from
                // the corner and is 24dp across.
                Image(
                    painter = painterResource(R.drawable.ic_close_light_gray),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .background(Color.White, CircleShape)
                        .size(24.dp)
                        .align(Alignment.TopEnd)
                        .clickableOnce { onDismiss() }
                )
            }
            // The container color comes from the model's hex string, which is parsed again on each
            // recomposition.
            Button(
                onClick = onPurchaseEvent,
                modifier = Modifier
                    .padding(start = 32.dp, end = 32.dp, top = 32.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = liveEventModalData.buttonColor.parseHexColor(),
                )
            ) {
                PurchaseEventDialogButtonContent(liveEventModalData)
            }
            // The price and the legend share one italic gray style and differ only in their bottom
            // padding, 16dp against 8dp.
            Text(
                text = liveEventModalData.price,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp),
                style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                    .copy(color = colorResource(R.color.gull_gray), fontStyle = FontStyle.Italic)
            )
            Text(
                text = liveEventModalData.legend,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 8.dp),
                style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                    .copy(color = colorResource(R.color.gull_gray), fontStyle = FontStyle.Italic)
            )
        }
    }
}

/**
 * The event goes to both Mixpanel and Firebase, and the safe call means a null logger sends
 * nothing.
 */
private fun logModalPurchaseLiveEventView(logger: IEventLogger?) {
    logger?.logEvent(
        event = AnalyticEvent.S_MODAL_PURCHASE_LIVE_EVENT,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
    )
}

/**
 * The button's label, in the modal's own text color.
 */
@Composable
private fun PurchaseEventDialogButtonContent(liveEventModalData: LiveEventModal) {
    // The label color is parsed from the model's buttonTextColor hex string, apart from the
    // button's container color.
    Text(
        text = liveEventModalData.buttonText,
        style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
            .copy(color = liveEventModalData.buttonTextColor.parseHexColor())
    )
}
