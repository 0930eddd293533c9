/*
 * Renders one subscription offer as a clickable Material card: a title, a price, an optional
 * divided price, and an optional free trial banner along the bottom edge. Colours come from the
 * offer's own colour values, and the free trial banner uses its own colours. Tapping the card
 * sends a PurchaseSku action with the offer's sku and source through onUiAction. Text sizes come
 * from LocalAppFontSize when useDynamicFontSize is true and are fixed sp values otherwise. A
 * private preview shows the second entry of premiumPlans.
 */
package com.cyvafen.premiumprocess.ddesign.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.ddesign.LocalAppFontSize
import com.cyvafen.premiumprocess.ddesign.premiumPlans
import com.cyvafen.premiumprocess.ddesign.state.PremiumProcessUiActions
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.Offer

@Composable
@Preview(showBackground = true)
private fun OfferCardPreview() {
    // The Min intrinsic height gives the card's fillMaxHeight a bounded height to fill, equal to
    // the content's own minimum height.
    Box(
        Modifier
            .padding(16.dp)
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart
    ) {
        // Index 1 requires premiumPlans to hold at least two offers, or the preview throws.
        OfferCard(
            offer = premiumPlans[1],
            onUiAction = {}
        )
    }
}

/**
 * Card view of an individual Premium Process offer.
 *
 * @param offer            The `Offer` instance to display.
 * @param onUiAction       The action that will be executed on click.
 * @param modifier         An optional `Modifier` for this card.
 * @param useDynamicFontSize Whether or not to use the text sizes provided by `LocalAppFontSize`.
 */
@Composable
fun OfferCard(
    offer: Offer,
    modifier: Modifier = Modifier,
    useDynamicFontSize: Boolean = false,
    onUiAction: (PremiumProcessUiActions) -> Unit
) {
    // Read on every composition, but only used when useDynamicFontSize is true.
    val fontSizes = LocalAppFontSize.current

    // Show the free trial banner only when its title is neither blank nor the literal "null"
    val freeTrialBannerIsVisible = offer.freeTrial?.title?.trim()?.let { title ->
        title.isNotBlank() && title.lowercase() != "null"
    } ?: false

    // Remembered so the same interaction source, and the ripple it drives, lasts across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // fillMaxHeight only stretches the card when the caller bounds the height, as the preview does
    // with IntrinsicSize.Min. The ripple is tinted with the title colour, and a click sends the
    // offer's sku and source.
    val cardModifier = modifier
        .fillMaxHeight()
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(color = Color(offer.titleColor)),
            onClick = {
                onUiAction(PremiumProcessUiActions.PurchaseSku(offer.sku, offer.source))
            }
        )

    val shape = ShapeDefaults.ExtraSmall

    Card(
        modifier = cardModifier,
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color(offer.fillColor)),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        border = BorderStroke(1.dp, Color(offer.borderColor))
    ) {
        // The outer column stacks the weighted price section above the banner.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this section all the height the banner leaves, so the banner sits
            // at the bottom. Bottom padding is dropped when the banner shows, so the banner sits
            // flush under the content.
            Column(
                modifier = Modifier
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = if (freeTrialBannerIsVisible) 0.dp else 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = offer.title,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                    color = Color(offer.titleColor),
                    fontSize = if (useDynamicFontSize) fontSizes.titleSize.sp else 16.sp,
                    fontWeight = FontWeight.W700,
                    textAlign = TextAlign.Center
                )

                // A null product detail or price shows an empty line rather than skipping the
                // Text, so the layout keeps its shape.
                Text(
                    text = offer.productDetail?.price?.trim() ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(offer.titleColor),
                    fontSize = if (useDynamicFontSize) fontSizes.skuSize.sp else 22.sp,
                    fontWeight = FontWeight.W700,
                    textAlign = TextAlign.Center
                )

                // A null dividedPrice is passed to the format string as an empty string.
                if (offer.showDividedPrice) {
                    Text(
                        text = stringResource(
                            R.string.pp_divided_by_suffix,
                            offer.dividedPrice ?: ""
                        ),
                        modifier = Modifier.padding(4.dp).fillMaxWidth(),
                        color = Color(offer.titleColor),
                        fontSize = if (useDynamicFontSize) fontSizes.dividedBySize.sp else 12.sp,
                        fontWeight = FontWeight.W600,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Stands in for the divided price line so cards without one keep a similar
                    // height.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            if (freeTrialBannerIsVisible) {
                // The assertion holds because the visibility flag is true only when freeTrial and
                // its title were non-null.
                val freeTrial = offer.freeTrial!!

                // The banner colour at half alpha, composited over white, gives an opaque tint;
                // for example, pure red becomes about (255, 128, 128). Background comes before
                // padding, so it also fills the 4dp padding.
                Text(
                    text = freeTrial.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(freeTrial.backgroundColor).copy(alpha = 0.5f).compositeOver(Color.White))
                        .padding(4.dp),
                    color = Color(freeTrial.titleColor),
                    fontSize = if (useDynamicFontSize) fontSizes.freeTrialSize.sp else 12.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
