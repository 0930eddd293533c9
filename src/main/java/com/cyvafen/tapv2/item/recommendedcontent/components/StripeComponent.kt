/*
 * Shows a header string as white, bold, centered text on a solid blue band. The caller's modifier
 * decides the band's size, and the background is appended after it. Column centering keeps the
 * text in the middle both ways, and the text is capped at two lines.
 */
package com.cyvafen.tapv2.item.recommendedcontent.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun StripeComponentPreview() {
    // The long header in this 40dp-high band shows how wrapping behaves at the two-line limit.
    StripeComponent(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        header = "Recommended for babies, fmailies, parent, son, children"
    )
}

@Composable
fun StripeComponent(
    modifier: Modifier = Modifier,
    header: String
) {
    Column(
        modifier = modifier.background(Color(Colors.airForceBlue)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // lineHeight 16.sp makes two lines take 32sp, which fits the preview's 40dp band at
        // default font scale; maxLines = 2 cuts off anything longer, and the 8dp horizontal
        // padding keeps the text off the edges.
        Text(
            text = header,
            modifier = Modifier.padding(horizontal = 8.dp),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = Typography.proximaNovaWithWeight(
                size = 16,
                fontWeight = FontWeight.W700
            ).copy(
                color = Color.White,
                lineHeight = 16.sp
            )
        )
    }
}
