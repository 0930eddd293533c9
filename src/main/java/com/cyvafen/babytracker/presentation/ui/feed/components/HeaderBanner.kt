/*
 * Renders a full-width, square-cornered card that titles a section with centered text. A single
 * color resource is used both for a faint background tint and for the text.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun HeaderBannerPreview() {
    HeaderBanner(
        modifier = Modifier.fillMaxWidth(),
        subtitle = "Average Amount (oz/ml)",
        color = R.color.casa_blanca
    )
}

@Composable
fun HeaderBanner(
    modifier: Modifier = Modifier,
    subtitle: String,
    color: Int,
) {
    // color is a resource id, not a color value. The container uses it at 20% alpha while the text
    // below uses it fully opaque, so the label stands out against its own tint.
    val colors = CardDefaults.cardColors(
        containerColor = colorResource(id = color).copy(alpha = 0.2f)
    )
    Card(
        modifier = modifier,
        shape = RectangleShape,
        colors = colors,
    ) {
        // The 6dp padding sits inside the full width, so the centered text keeps clear of the card
        // edges.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp),
            text = subtitle,
            style = Typography
                .proximaNovaWithWeight(14, FontWeight.W600)
                .copy(
                    color = colorResource(id = color),
                    textAlign = TextAlign.Center
                )
        )
    }
}
