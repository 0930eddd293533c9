/*
 * Shows one chart legend row: a small colored dot followed by a label, both given as Android
 * resource IDs. Only the dot's color and the label's string change between items. The label's text
 * color is always the tundora color from the shared utilities library.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun GraphLegendItemPreview() {
    GraphLegendItem(
        text = R.string.baby_tracker_breast_milk,
        bulletColor = com.cyvafen.utilitiesandroid.R.color.dried_goldenrod
    )
}

@Composable
fun GraphLegendItem(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    @ColorRes bulletColor: Int
) {
    // Items are spaced 8 dp apart and centered vertically, so the dot lines up with the middle of
    // the text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty Surface with CircleShape at 12 dp acts as the bullet dot in the chosen color.
        Surface(
            modifier = Modifier
                .size(12.dp),
            shape = CircleShape,
            color = colorResource(id = bulletColor)
        ) {
            
        }
        // The style comes from Typography.proximaNovaWithWeight with 10 and W600, then copy()
        // overrides only the color.
        Text(
            text = stringResource(id = text),
            style = Typography.proximaNovaWithWeight(10, FontWeight.W600).copy(
                color = colorResource(id = color.tundora)
            )
        )
    }
}
