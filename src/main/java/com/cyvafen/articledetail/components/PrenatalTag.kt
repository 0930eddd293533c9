/*
 * Shows a short label as bold white 12-size text on a pill of the caller's color, with 10 dp of
 * inner padding at the sides and 5 dp above and below.
 */
package com.cyvafen.articledetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun PrenatalTagPreview() {
    PrenatalTag(tag = "Breastfeeding", color = Color.Red)
}

@Composable
fun PrenatalTag(
    modifier: Modifier = Modifier,
    tag: String,
    color: Color
) {
    // The background is applied before the padding, so the color fills the padded area. The style
    // is copied with white text, so the color parameter only tints the background. The caller's
    // modifier comes first, so its spacing sits outside the pill.
    Text(
        text = tag,
        modifier = modifier
            .background(
                color = color,
                shape = ShapeDefaults.ExtraSmall
            )
            .padding(horizontal = 10.dp, vertical = 5.dp),
        style = Typography.proximaNovaWithWeight(
            12,
            FontWeight.W700
        ).copy(
            color = Color.White
        )
    )
}
