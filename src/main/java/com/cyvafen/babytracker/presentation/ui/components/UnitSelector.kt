/*
 * Shows a horizontal row of unit choices, building one UnitOption per entry in the list and
 * marking as selected the entry that equals the current unit. Changes are not applied here; each
 * option receives the caller's onUnitChange callback, so the caller owns the selected value.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull

/**
 * Preview with "oz" as the current unit, a bordered and clipped row, and a no-op callback.
 */
@Composable
@Preview(showBackground = true)
fun UnitSelectorPreview() {
    UnitSelector(
        modifier = Modifier
            .padding(8.dp)
            .border(1.dp, Color(Colors.iron), ShapeDefaults.ExtraSmall)
            .clip(ShapeDefaults.ExtraSmall),
        unit = "oz",
        selectedColor = Color.White,
        unselectedColor = Color(Colors.gallery),
        onUnitChange = {}
    )
}

/**
 * The default list comes from two string resources, so the selected state matches only if the unit
 * string equals those resolved texts exactly.
 */
@Composable
fun UnitSelector(
    modifier: Modifier = Modifier,
    unit: String?,
    selectedColor: Color = Color.White,
    unselectedColor: Color = Color(Colors.gallery),
    list: List<String> = listOf(
        stringResource(R.string.oz_value),
        stringResource(R.string.ml_value)
    ),
    onUnitChange: (String) -> Unit
) {
    LazyRow(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(list.size) { index ->
            val option = list[index]

            // A null unit selects nothing, and duplicate entries equal to unit would both be
            // marked selected.
            UnitOption(
                option,
                unit.isNotNull() && unit == option,
                selectedColor,
                unselectedColor,
                onUnitChange
            )
        }
    }
}
