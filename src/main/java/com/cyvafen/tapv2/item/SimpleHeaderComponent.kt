/*
 * Draws a single styled title line: a Row holding one Text whose size, weight and color come from
 * the parameters and are passed to Typography.proximaNovaWithWeight.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The color default is read through colorResource, so it resolves from the current resources at
 * composition time.
 */
@Composable
fun SimpleHeaderComponent(
    modifier: Modifier = Modifier,
    title: String,
    fontSize: Int = 18,
    fontWeight: FontWeight = FontWeight.W700,
    color: Color = colorResource(R.color.tundora)
) {
    // With only one child, SpaceBetween leaves the title at the start; the caller's modifier
    // applies to the Row, not the Text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = color,
            style = Typography.proximaNovaWithWeight(
                size = fontSize,
                fontWeight = fontWeight
            )
        )
    }
}
