/*
 * Draws a tappable card banner with one line of bold text, plus a Pixel 8 preview of it. The
 * caller's modifier sets the banner's size and outer spacing, and the click handler is added after
 * it. So in the preview the tappable area is the 50 dp card inside the 16 dp padding, not the
 * padding itself. containerColor fills the card and copyColor becomes its content color.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(device = "id:pixel_8", showBackground = true)
@Composable
private fun PurchaseBannerPreview() {
    PurchaseBanner(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(50.dp),
        text = "Available for individual purchase",
        containerColor = Color(0x300086D8),
        copyColor = Color(0xFF0086D8),
        onPurchaseClick = {}
    )
}

@Composable
fun PurchaseBanner(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    copyColor: Color,
    showInteraction: Boolean = true,
    onPurchaseClick: () -> Unit
){
    Card(
        modifier = modifier.clickableOnce(enabled = showInteraction) {
            onPurchaseClick()
        },
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = copyColor
        )
    ) {
        // fillMaxSize stretches the text to the card's bounds, then wrapContentHeight centers its
        // measured line vertically within that height, such as the preview's 50 dp. No color is
        // passed here, so copyColor applies unless the style sets one.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .wrapContentHeight(),
            style = Typography.proximaNovaWithWeight(
                14,
                FontWeight.W700
            )
        )
    }
}
