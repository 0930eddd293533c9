/*
 * Renders one purchase offer as a tappable card whose colors, texts and prices all come from the
 * given Offer. Tapping anywhere on the card sends a PurchaseSku action carrying the offer's sku
 * and source to onUiAction; the card keeps no state of its own beyond the ripple's interaction
 * source. Inside, a row pairs the title with a price column that may add a divided price, and a
 * free-trial banner can follow underneath. Each text uses a fixed size unless useDynamicFontSize
 * is set, in which case its size comes from LocalAppFontSize.
 */
package com.cyvafen.premiumprocess.ddesign.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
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

/**
 * The card fills the parent's height, so several cards placed side by side in a container of
 * bounded or intrinsic height end up equally tall.
 */
@Composable
fun VerticalOfferCard(
    offer: Offer,
    modifier: Modifier = Modifier,
    useDynamicFontSize: Boolean = false,
    onUiAction: (PremiumProcessUiActions) -> Unit
) {

    // Read on every composition, but its sizes are used only when useDynamicFontSize is true.
    val fontSizes = LocalAppFontSize.current
    // Kept in a local val so the null check below can smart-cast it and read its title.
    val freeTrial = offer.freeTrial
    // The banner is hidden when the title is blank or the literal text "null"
    val freeTrialBannerIsVisible = freeTrial != null && freeTrial.title.trim().isNotBlank()
            && freeTrial.title.trim().lowercase() != "null"

    // Remembered so the same source survives recomposition and the ripple keeps tracking presses
    // on this card.
    val interactionSource = remember { MutableInteractionSource() }

    // The ripple is tinted with the title color, so press feedback matches the card's text rather
    // than a theme default.
    Card(
        modifier = modifier
            .fillMaxHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = Color(offer.titleColor)
                )
            ) {
                // The card only reports the purchase request with the offer's sku and source; the
                // callback decides what happens next.
                onUiAction(
                    PremiumProcessUiActions.PurchaseSku(
                        offer.sku,
                        offer.source
                    )
                )
            },
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color(offer.fillColor)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        border = BorderStroke(width = 1.dp, color = Color(offer.borderColor))
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {


            // Bottom padding drops to 0 when the banner shows, so the banner sits directly under
            // this row; otherwise 16.dp balances the top padding.
            Row(
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        bottom = if (freeTrialBannerIsVisible) 0.dp else 16.dp
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without dynamic sizing the title falls back to 16.sp.
                Text(
                    modifier = Modifier.padding(8.dp),
                    text = offer.title,
                    fontWeight = FontWeight.W700,
                    color = Color(offer.titleColor),
                    fontSize = if (useDynamicFontSize) {
                        fontSizes.titleSize.sp
                    } else {
                        16.sp
                    },
                    textAlign = TextAlign.Center,
                )

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {

                    // A missing productDetail or price yields an empty string, so the price Text
                    // renders blank rather than failing.
                    val skuText = offer.productDetail?.price?.trim().orEmpty()

                    Text(
                        text = skuText,
                        fontWeight = FontWeight.W700,
                        color = Color(offer.titleColor),
                        fontSize = if (useDynamicFontSize) {
                            fontSizes.skuSize.sp
                        } else {
                            22.sp
                        },
                        textAlign = TextAlign.Center
                    )

                    // Shown only when the offer asks for it; a null dividedPrice is formatted into
                    // pp_divided_by_suffix as an empty string.
                    if (offer.showDividedPrice) {
                        Text(
                            modifier = Modifier
                                .padding(4.dp),
                            text = stringResource(
                                id = R.string.pp_divided_by_suffix,
                                offer.dividedPrice.orEmpty()
                            ),
                            fontWeight = FontWeight.W600,
                            color = Color(offer.titleColor),
                            fontSize = if (useDynamicFontSize) {
                                fontSizes.dividedBySize.sp
                            } else {
                                12.sp
                            },
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // Same flag that set the row's bottom padding above, so spacing and banner stay in
            // step.
            if (freeTrialBannerIsVisible) {
                // The !! holds because freeTrialBannerIsVisible is true only when freeTrial was
                // non-null.
                val freeTrial = offer.freeTrial!!
                // The background is the banner color at half alpha blended over white, giving an
                // opaque lighter tint that does not depend on the card's fill; pure red (1, 0, 0)
                // becomes (1, 0.5, 0.5).
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color(freeTrial.backgroundColor)
                                .copy(alpha = 0.5F)
                                .compositeOver(Color.White)
                        )
                        .padding(4.dp),
                    text = freeTrial.title,
                    fontWeight = FontWeight.W600,
                    color = Color(freeTrial.titleColor),
                    fontSize = if (useDynamicFontSize) {
                        fontSizes.freeTrialSize.sp
                    } else {
                        12.sp
                    },
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The Box uses IntrinsicSize.Min height so the card's fillMaxHeight resolves to its content
 * height; premiumPlans must hold at least two entries for index 1.
 */
@Preview(showBackground = true)
@Composable
private fun VerticalOfferCardPreview() {
    Box(
        modifier = Modifier
            .padding(16.dp)
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart
    ) {
        VerticalOfferCard(
            offer = premiumPlans[1],
            onUiAction = {}
        )
    }
}
