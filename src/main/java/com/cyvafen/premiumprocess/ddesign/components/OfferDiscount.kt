/*
 * Draws a discount badge as a small elevated Card whose container, border and title colours all
 * come from the given Discount, with its centred title text inside. The card is shifted upward so
 * it sits across the edge of whatever is drawn above it. The caller chooses between a fixed 12sp
 * title and the app-wide size from LocalAppFontSize.
 */
package com.cyvafen.premiumprocess.ddesign.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.premiumprocess.ddesign.LocalAppFontSize
import com.cyvafen.premiumprocess.ddesign.premiumPlans
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.Discount

@Preview(showBackground = true)
@Composable
private fun OfferDiscountPreview() {
    Box(Modifier.padding(16.dp)) {
        // The preview needs premiumPlans to be non-empty and its first plan to carry a discount,
        // or rendering throws.
        OfferDiscount(premiumPlans.first().discount!!)
    }
}

@Composable
fun OfferDiscount(discount: Discount, modifier: Modifier = Modifier, useDynamicFontSize: Boolean = false) {
    // The badge height only sets the upward shift and does not size the card: 20dp moves the card
    // up by 10dp.
    val badgeHeight = 20.dp
    val fontSizes = LocalAppFontSize.current
    Card(
        // Lift the badge by half its height so it overlaps the edge above it
        modifier = modifier.offset(y = -badgeHeight / 2),
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color(discount.backgroundColor),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
        border = BorderStroke(1.dp, Color(discount.borderColor))
    ) {
        Text(
            text = discount.title,
            Modifier
                .padding(
                    horizontal = 4.dp,
                    vertical = 4.dp,
                )
                .fillMaxWidth(),
            color = Color(discount.titleColor),
            fontSize = if (useDynamicFontSize){fontSizes.discountSize.sp} else{ 12.sp },
            fontWeight = FontWeight.W800,
            textAlign = TextAlign.Center
        )
    }
}
