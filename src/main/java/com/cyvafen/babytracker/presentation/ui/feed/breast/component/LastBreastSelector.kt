/*
 * Shows a horizontal row of options for the breast used last and highlights the one whose value
 * equals unit. A tap reports that option's value through onUnitChange. The caller owns the
 * selection, so the highlight moves only when it passes the new value back in as unit.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.component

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
import com.cyvafen.babytracker.presentation.ui.components.UnitOption
import com.cyvafen.utilitiesandroid.Colors

@Composable
@Preview(showBackground = true)
fun LastBrestSelectorPreview() {
    // The preview fixes unit at "right" and ignores taps, so right always stays highlighted.
    LastBrestSelector(
        modifier = Modifier
            .padding(8.dp)
            .border(
                1.dp,
                Color(Colors.iron),
                ShapeDefaults.ExtraSmall
            )
            .clip(ShapeDefaults.ExtraSmall),
        unit = "right",
        onUnitChange = { },
    )
}

/**
 * Map keys are labels, so two equal labels would collapse into one option.
 */
@Composable
fun LastBrestSelector(
    modifier: Modifier = Modifier,
    unit: String,
    onUnitChange: (String) -> Unit,
    // Display label mapped to the breast value reported through onUnitChange
    list: Map<String, String> = mapOf(
        stringResource(R.string.last_breast_left_label) to "left",
        stringResource(R.string.last_breast_right_label) to "right"
    )
) {
    LazyRow(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // mapOf keeps insertion order, so the default list shows left before right.
        items(list.entries.toList()) { data ->
            val (label, breast) = data
            UnitOption(
                label = label,
                selected = unit == breast,
                selectedColor = Color.White,
                unselectedColor = Color(Colors.gallery),
                onUnitChange = { onUnitChange(breast) }
            )
        }
    }
}
