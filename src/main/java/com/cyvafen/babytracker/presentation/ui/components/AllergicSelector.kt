package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * A composable function that displays a row with a label and a selector for choosing between options,
 * followed by a horizontal divider.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param selectedOption The currently selected option. Defaults to false.
 * @param onOptionChange A callback to be invoked when an option is selected.
 * @param list A map of option labels to their values. Defaults to the localized "No" (false) and "Yes" (true).
 */
@Composable
fun AllergicSelector(
    modifier: Modifier = Modifier,
    selectedOption: Boolean = false,
    onOptionChange: (Boolean) -> Unit,
    list: Map<String, Boolean> = mapOf(stringResource(R.string.no) to false, stringResource(R.string.yes) to true),
) {
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The caller's modifier is applied again here, so anything it carries, such as
        // fillMaxWidth in the preview, also affects this row.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the label take the leftover width, which pushes the selector to the
            // end of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(com.cyvafen.utilitiesandroid.R.string.solids_allergic_reaction),
                style = Typography.proximaNovaWithWeight(
                    14,
                    FontWeight.W600
                )
            )
            // Clipping to the border's shape keeps the option backgrounds inside its rounded
            // corners.
            LazyRow(
                modifier = Modifier
                    .border(1.dp, Color(Colors.iron), ShapeDefaults.ExtraSmall)
                    .clip(ShapeDefaults.ExtraSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Options appear in the map's insertion order, so the defaults show "No" before
                // "Yes". Every entry whose value equals selectedOption is highlighted, so two
                // labels mapped to the same Boolean would both show as selected.
                items(list.entries.toList()) { (optionName, valueForOption) ->
                    val isSelected = selectedOption == valueForOption

                    UnitOption(
                        label = optionName,
                        selected = isSelected,
                        selectedColor = Color.White,
                        unselectedColor = Color(Colors.gallery),
                        onUnitChange = { onOptionChange(valueForOption) },
                    )
                }
            }
        }
        // The caller's modifier is reused here too, with 10 dp of space added above the divider.
        HorizontalDivider(
            modifier = modifier.padding(top = 10.dp),
            thickness = 1.dp,
            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.iron),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun AllergicSelectorPreview() {
    val selectedUnit = remember { mutableStateOf("No") }
    // With selectedOption set to true, the preview shows the default "Yes" option highlighted.
    AllergicSelector(
        modifier = Modifier.fillMaxWidth(),
        selectedOption = true,
        onOptionChange = { },
    )
}
