/*
 * Draws one option of a unit picker as a bordered box whose background and label weight show
 * whether it is selected, and which hands its own label to onUnitChange when tapped. No selection
 * state is held here: the caller passes selected and must update it from the callback, so the look
 * changes only on recomposition.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
fun UnitOptionPreview() {
    UnitOption(
        label = "oz",
        selected = true,
        selectedColor = Color.White,
        unselectedColor = Color(Colors.gallery),
        onUnitChange = {}
    )
}

@Composable
fun UnitOption(
    label: String,
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    onUnitChange: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .border(1.dp, Color(Colors.iron))
            .background(color = if (selected) selectedColor else unselectedColor)
            .clickable(onClick = { onUnitChange(label) }),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            color = Color(Colors.tundora),
            style = Typography.proximaNovaWithWeight(
                size = 14,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
        )
    }
}
