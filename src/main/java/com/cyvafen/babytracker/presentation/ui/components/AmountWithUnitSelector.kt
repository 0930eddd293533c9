/*
 * Shows an amount text field and a unit picker side by side in one row. The caller holds both
 * values and gets edits back through the two callbacks, and the current unit is also passed to the
 * field as its extra text.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.feed.components.InputValueAndUnit
import com.cyvafen.utilitiesandroid.Colors

/**
 * Sample values for the design preview; the no-op callbacks leave the shown values fixed.
 */
@Preview(showBackground = true)
@Composable
fun AmountWithUnitSelectorPreview() {
    AmountWithUnitSelector(
        amount = "100",
        onAmountChange = {},
        unit = "oz",
        onUnitChange = {}
    )
}

@Composable
fun AmountWithUnitSelector(
    modifier: Modifier = Modifier,
    amount: String,
    onAmountChange: (String) -> Unit,
    unit: String,
    onUnitChange: (String) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        InputValueAndUnit(
            titleAnchor = R.string.amount_label,
            value = amount,
            onValueChanged = onAmountChange,
            extraInfo = unit,
            keyboardType = KeyboardType.Decimal
        )

        // The weighted spacer takes all leftover width, pushing the selector to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        // Border and clip share one small shape, so the outline follows the rounded corners.
        UnitSelector(
            modifier = Modifier
                .border(1.dp, Color(Colors.iron), ShapeDefaults.ExtraSmall)
                .clip(ShapeDefaults.ExtraSmall),
            unit = unit,
            onUnitChange = onUnitChange
        )
    }
}
