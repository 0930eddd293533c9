/*
 * Shows a full-screen in-app offer and reports taps upward as UiAction values. IAMScreen logs one
 * view event and then draws IAMContent. IAMContent lays out a two-tone background, an offer image,
 * a close button and an unlock label. A tap anywhere sends OnBuyClick, except a tap on the close
 * icon, which sends OnCloseClick.
 */
package com.cyvafen.inapps.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.inapps.R
import com.cyvafen.inapps.v2.state.UiAction
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders the content without view logging on two device sizes, to check how the image and bottom
 * label fit on a tall screen and on a small one.
 */
@Preview(device = "id:pixel_8")
@Preview(device = "id:small_phone")
@Composable
private fun IAMScreenPreview() {
    IAMContent(
        isFirstSignUpIAM = false,
        onUiAction = {},
    )
}

@Composable
internal fun IAMScreen(
    isFirstSignUpIAM: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // Read here during composition, because a CompositionLocal can't be read inside the effect's
    // coroutine. It is null when no logger is provided, and then no view is logged.
    val eventLogger = LocalEventLogger.current
    // Log the screen view once when it first enters composition
    LaunchedEffect(Unit) {
        // One call sends the same screen event to all three analytics providers.
        eventLogger?.logView(
            AnalyticEvent.S_IAM,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP,
            ),
        )
    }
    IAMContent(
        isFirstSignUpIAM = isFirstSignUpIAM,
        onUiAction = onUiAction,
    )
}

/**
 * The surprise-sale message: the same full-screen offer as IAMScreen (the surprise-sale image, the
 * close button and the unlock label), outside the first sign-up.
 */
@Composable
internal fun SurpriseSaleScreen(onUiAction: (UiAction) -> Unit) =
    IAMScreen(isFirstSignUpIAM = false, onUiAction = onUiAction)

@Composable
private fun IAMContent(
    isFirstSignUpIAM: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // The outer clickable covers the whole screen, so any tap not consumed by a child counts as a
    // buy tap. The close icon has its own clickable, which takes its taps first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                onUiAction(UiAction.OnBuyClick)
            },
    ) {
        // Background
        Column {
            // The two surfaces each have weight 1f, so they split the height in half: the top half
            // is errigal white and the bottom half is plain white. Any area the image leaves
            // uncovered shows one of these colours.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = colorResource(UtilitiesR.color.errigalWhite),
            ) {}
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = Color.White,
            ) {}
        }
        // FillWidth scales the image to the screen width and keeps its aspect ratio. The -24dp
        // offset shifts it upward, and any height it doesn't cover lets the background show
        // through.
        Image(
            painter = painterResource(R.drawable.surprise_sale),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .offset(y = (-24).dp),
            contentScale = ContentScale.FillWidth,
        )

        // Close button
        Image(
            painter = painterResource(UtilitiesR.drawable.ic_close_dark_gray),
            contentDescription = null,
            modifier = Modifier
                .padding(16.dp)
                .size(40.dp)
                .align(Alignment.TopEnd)
                .clickable {
                    onUiAction(UiAction.OnCloseClick)
                },
        )

        // Height fixes a 50dp bar, and background paints that bar. wrapContentHeight then lets the
        // text take its own height, centred vertically inside the 50dp. The 16dp bottom padding
        // keeps the bar off the screen edge. The label has no click handler, so a tap on it
        // reaches the outer box as a buy tap.
        Text(
            text = stringResource(R.string.inapps_unlock_content),
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(50.dp)
                .background(
                    color = colorResource(UtilitiesR.color.apple),
                    shape = ShapeDefaults.ExtraSmall,
                )
                .wrapContentHeight()
                .align(Alignment.BottomCenter),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                .copy(color = Color.White, textAlign = TextAlign.Center),
        )
    }
}
