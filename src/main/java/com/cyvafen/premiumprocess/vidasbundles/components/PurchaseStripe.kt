/*
 * Draws a small label badge: a white card with a thin border and bold small text, both tinted with
 * one hex color string. The caller's modifier only places the card, while the text inside gets its
 * own padding and style.
 */
package com.cyvafen.premiumprocess.vidasbundles.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor

@Preview
@Composable
private fun PurchaseStripePreview() {
    // The preview passes a six-digit hex string with a leading #, the form primaryColor is
    // expected in.
    PurchaseStripe(primaryColor = "#ffa500", title = "BEST SELLER")
}

@Composable
fun PurchaseStripe(modifier: Modifier = Modifier, primaryColor: String, title: String) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.cyvafenWhite)),
        border = BorderStroke(width = 1.dp, color = primaryColor.parseHexColor())
    ) {
        // The padding sits on the Text inside the card, so the border wraps the padded label
        // rather than the bare text.
        val contentModifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        // Size 8 at weight W700, copied so that only the color changes.
        val contentStyle =
            Typography.proximaNovaWithWeight(8, FontWeight.W700).copy(color = primaryColor.parseHexColor())
        Text(
            text = title,
            modifier = contentModifier,
            style = contentStyle
        )
    }
}
