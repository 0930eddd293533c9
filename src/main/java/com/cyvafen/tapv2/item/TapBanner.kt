/*
 * Renders a full-width promotional banner card from a `TapBanner` model and reports a "shown"
 * analytics event when it appears. The public `TapBanner` composable logs the event through the
 * logger taken from the composition local, then passes the model and callback to a private content
 * composable. Both the card and the optional call-to-action button send the same click action
 * carrying the banner's deeplink, so the caller decides what happens on tap. All colors come from
 * strings in the model and are parsed on each composition.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.fakepreviewdata.fakeTapBannerData
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.leanplum.models.tap.TapBanner

@Preview(
    showBackground = true,
)
/**
 * Preview that renders the banner with fake data and a callback that ignores every action.
 */
@Composable
private fun TapBannerPreview() {
    TapBanner(
        tapBanner = fakeTapBannerData,
        onUiAction = {},
    )
}

@Composable
fun TapBanner(
    tapBanner: TapBanner,
    onUiAction: (UiAction) -> Unit,
) {
    // The logger can be null, and in that case the safe call skips logging.
    val logger = LocalEventLogger.current

    // Keyed on `Unit`, so the event is logged once when the banner enters composition, not on
    // every recomposition; if the banner leaves and re-enters composition, it is logged again.
    LaunchedEffect(Unit) {
        // Sends the event to both Firebase and Mixpanel, with the type parameter set to the tap
        // banner source value.
        logger?.logEvent(
            event = AnalyticEvent.SHOWN,
            providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            mapOf(
                EventParam.TYPE to Source.TAP_BANNER.value,
            )
        )
    }

    TapBannerContent(tapBanner, onUiAction)
}

/**
 * Lays out the card with the title on the left and, only when `showCTA` is true, a button on the
 * right.
 */
@Composable
private fun TapBannerContent(
    banner: TapBanner,
    onUiAction: (UiAction) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every color string must be in a format that `Color.parseColor` accepts, such as
        // "#RRGGBB", or composition throws `IllegalArgumentException`.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickableOnce {
                    // Tapping anywhere on the card sends the same `OnTapBannerClick(deeplink)` as
                    // the button does.
                    onUiAction(UiAction.OnTapBannerClick(banner.deeplink))
                },
            shape = RectangleShape,
            colors = CardDefaults.cardColors(
                containerColor = Color(android.graphics.Color.parseColor(banner.bannerColor)),
                contentColor = Color(android.graphics.Color.parseColor(banner.bannerTitleTextColor))
            ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                ,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With the button shown, the title takes 70% of the row and leaves 30% for the
                // button; without it, the title takes the full width. Long titles are cut to three
                // lines and end with an ellipsis.
                Text(
                    modifier = Modifier.fillMaxWidth(fraction = if (banner.showCTA) 0.7f else 1f),
                    text = banner.bannerTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = Typography.proximaNovaWithWeight(
                        14,
                        FontWeight.W400
                    ),
                    fontStyle = FontStyle.Italic,
                )
                if (banner.showCTA) {
                    // A minimum size of 1 dp overrides Material's default button minimum, so the
                    // button shrinks to its label plus 12 dp horizontal and 8 dp vertical padding.
                    Button(
                        modifier = Modifier.defaultMinSize(
                            minWidth = 1.dp,
                            minHeight = 1.dp,
                        ),
                        onClick = {
                            onUiAction(UiAction.OnTapBannerClick(banner.deeplink))
                        },
                        shape = ShapeDefaults.ExtraLarge,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(android.graphics.Color.parseColor(banner.bannerButtonColor)),
                            contentColor = Color(android.graphics.Color.parseColor(banner.bannerButtonTitleTextColor))
                        ),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        Text(
                            text = banner.bannerButtonTitle,
                            textAlign = TextAlign.Center,
                            style = Typography.proximaNovaWithWeight(
                                12,
                                FontWeight.W700
                            ),
                        )
                    }
                }
            }
        }
    }
}
