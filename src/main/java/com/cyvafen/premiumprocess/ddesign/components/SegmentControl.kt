/*
 * Renders the offer cards of one plan from a PremiumProcessD, either side by side in a row or
 * stacked in a column, depending on showHorizontalBoxes. SegmentControl picks the plan, keeps only
 * its visible offers, and derives the side padding and the under-text from the layout flag. It
 * then passes each offer and the onUiAction callback to OfferCardItem or OfferCardVerticalItem.
 * Two previews render it with the horizontal and vertical sample data.
 */
package com.cyvafen.premiumprocess.ddesign.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.premiumprocess.ddesign.premiumProcess
import com.cyvafen.premiumprocess.ddesign.state.PremiumProcessUiActions
import com.cyvafen.premiumprocess.ddesign.verticalPremiumProcess
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.app.isValidLpValue
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.OfferType
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.PremiumProcessD

@Preview(device = "id:pixel_4_xl", showBackground = true)
@Composable
private fun SegmentControlPreview() {
    SegmentControl(premiumProcess, {})
}

@Preview(device = "id:pixel_4_xl", showBackground = true)
@Composable
private fun SegmentControlVerticalPreview() {
    SegmentControl(verticalPremiumProcess, {})
}

/**
 * Card taps are not handled here; onUiAction is forwarded unchanged to every card.
 */
@Composable
fun SegmentControl(
    premiumProcessData: PremiumProcessD,
    onUiAction: (PremiumProcessUiActions) -> Unit,
) {
    // Matches the plan whose type equals selectedPlan and falls back to the first plan, so plans
    // must not be empty or first() throws.
    val selectedPlan by remember {
        mutableStateOf(
            premiumProcessData.plans.find { plan ->
                plan.type == premiumProcessData.selectedPlan
            } ?: premiumProcessData.plans.first()
        )
    }

    // The size check counts all of the plan's offers, hidden ones included. A horizontal plan with
    // one offer gets 72.dp on each side, a horizontal plan with several offers gets 8.dp, and the
    // vertical layout always gets 40.dp.
    val cardsPadding by remember {
        derivedStateOf {
            if (premiumProcessData.showHorizontalBoxes) {
                if (selectedPlan.offers.size == 1) 72.dp else 8.dp
            } else 40.dp
        }
    }

    // Horizontal mode blanks the text, but it is only read in the vertical branch anyway.
    val underText by remember {
        derivedStateOf {
            if (premiumProcessData.showHorizontalBoxes) "" else premiumProcessData.underText
        }
    }

    // An offer whose visible is null counts as hidden, the same as false.
    val offers by remember {
        derivedStateOf {
            selectedPlan.offers.filter { purchaseOption -> purchaseOption.visible == true }
        }
    }

    if (premiumProcessData.showHorizontalBoxes) {
        // The check uses the visible count, so a hidden fourth offer still allows dynamic font
        // sizing for the other three.
        val isThreeOffers = offers.size == 3
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(horizontal = cardsPadding, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            offers.forEach { offer ->
                when (offer.type) {
                    // Offers of any other type are skipped, although they still count toward
                    // isThreeOffers.
                    OfferType.Left, OfferType.Middle, OfferType.Right -> OfferCardItem(
                        offer = offer,
                        Modifier.weight(1f),
                        useDynamicFontSize = isThreeOffers,
                        onUiAction = onUiAction
                    )

                    else -> {}
                }
            }
        }
    } else {
        // Offers showing a discount title get a bit more room between them
        val spacing =
            if (offers.any { offer -> offer.discount?.title?.isValidLpValue() == true }) 6.dp else 4.dp
        // Each card gets weight 1f, so the cards share the column's height equally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(horizontal = cardsPadding, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // offersSize is the visible count, not the plan's full offer list.
            offers.forEach { offer ->
                OfferCardVerticalItem(
                    offer = offer,
                    offersSize = offers.size,
                    modifier = Modifier.weight(1f),
                    onUiAction = onUiAction
                )
            }
            // Guards against blank or placeholder values, so no empty label is laid out below the
            // cards.
            if (underText.isValidLpValue()) {
                Text(
                    text = underText,
                    style = Typography
                        .proximaNovaWithWeight(12, FontWeight.W600)
                        .copy(color = Color(Colors.docksideBlue)),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                )
            }
        }
    }
}
