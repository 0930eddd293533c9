/*
 * Shows one premium offer as a card inside a Box, choosing the horizontal OfferCard or the
 * VerticalOfferCard layout and passing the font-size flag and action callback through unchanged.
 * If the offer has a discount, an OfferDiscount badge is drawn later in the same Box, so it sits
 * on top of the card at the top centre.
 */
package com.cyvafen.premiumprocess.ddesign.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.premiumprocess.ddesign.basicPlans
import com.cyvafen.premiumprocess.ddesign.state.PremiumProcessUiActions
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.Offer

@Composable
@Preview(showBackground = true)
private fun OfferCardItemPreview() {
    // The IntrinsicSize.Min height keeps the box only as tall as the card needs in the preview.
    Box(
        modifier = Modifier.padding(8.dp).height(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart,
    ) {
        // The empty trailing lambda drops every UI action, so taps do nothing in the preview.
        OfferCardItem(
            offer = basicPlans.first(),
            useDynamicFontSize = false,
            showHorizontalOffer = false,
        ) {}
    }
}

@Composable
fun OfferCardItem(
    offer: Offer,
    modifier: Modifier = Modifier,
    useDynamicFontSize: Boolean = false,
    showHorizontalOffer: Boolean = true,
    onUiAction: (PremiumProcessUiActions) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if (showHorizontalOffer) {
            OfferCard(
                offer = offer,
                useDynamicFontSize = useDynamicFontSize,
                onUiAction = onUiAction,
            )
        } else {
            VerticalOfferCard(
                offer = offer,
                useDynamicFontSize = useDynamicFontSize,
                onUiAction = onUiAction,
            )
        }

        // The badge comes after the card so that it is drawn over it; a null discount draws
        // nothing.
        offer.discount?.let { discount ->
            // A title holding the literal text "null" means there is no discount to show.
            if (discount.title != "null") {
                // The badge spans the full box width in the horizontal layout but only 40% in the
                // vertical one. For example, a 300dp box gives a 120dp badge, and the 8dp side
                // padding applied after that leaves 104dp for its content.
                OfferDiscount(
                    discount = discount,
                    modifier =
                        Modifier
                            .align(Alignment.TopCenter)
                            .fillMaxWidth(if (showHorizontalOffer) 1f else 0.4f)
                            .padding(
                                horizontal = 8.dp,
                                vertical = 0.dp,
                            ),
                    useDynamicFontSize = useDynamicFontSize,
                )
            }
        }
    }
}
