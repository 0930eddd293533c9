/*
 * Renders a rounded chip whose label is the option string itself, and passes that same string back
 * through onSelect when tapped. The caller owns the selection: the chip only restyles itself from
 * isSelected and never changes it, so the parent must update the flag after onSelect for the look
 * to change.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun ChipOptionButton(type: String, isSelected: Boolean, onSelect: (String) -> Unit) {
    // Text, fill and border colors each switch on isSelected. A selected chip uses one color for
    // both fill and border, so the outline blends in. An unselected chip has a transparent fill
    // with a separate border color.
    val textColor = if (isSelected) colorResource(id = R.color.cyvafenWhite)
                    else colorResource(R.color.silver_foil)
    val containerColor = if (isSelected) colorResource(id = R.color.casa_blanca)
                    else Color.Transparent
    val borderColor = if (isSelected) colorResource(id = R.color.casa_blanca)
                    else colorResource(id = R.color.iron)
    SuggestionChip(
        onClick = { onSelect(type) },
        label = {
            Text(
                text = type,
                style = Typography.proximaNovaWithWeight(
                    size = 14,
                    fontWeight = FontWeight.SemiBold
                ).copy(color = textColor)
            )
        },
        shape = RoundedCornerShape(20),
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = containerColor
        ),
        border = BorderStroke(1.dp, borderColor)
    )
}

@Composable
@Preview(showBackground = true)
fun DayButtonPreview() {
    ChipOptionButton("Day", true) {}
}
