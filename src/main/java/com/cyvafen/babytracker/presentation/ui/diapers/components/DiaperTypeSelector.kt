/*
 * Shows a labelled row of filter chips, one for each DiaperType entry, so the caller can pick a
 * diaper type. The caller owns the selection: this composable only highlights the chip whose id
 * matches selectedType and passes clicks to onTypeSelected. A chip's highlight changes only after
 * the caller passes back a new selectedType.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.utils.enums.DiaperType
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * A null selectedType leaves every chip unselected, and clicking the chip that is already selected
 * still calls onTypeSelected with that same type.
 */
@Composable
fun DiaperTypeSelector(
    modifier: Modifier = Modifier,
    selectedType: DiaperType?,
    onTypeSelected: (DiaperType) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.diaper_type),
            style = Typography.proximaNovaWithWeight(
                size = 14,
                fontWeight = FontWeight.W600
            )
        )

        // Every chip takes weight 1f, so the width left after the 32dp end padding is split
        // equally among all entries.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Chips follow the declaration order of DiaperType.entries; selection is matched by id
            // rather than by enum identity, and each label reads type.value as a string resource
            // id.
            DiaperType.entries.forEach { type ->
                FilterChip(
                    selected = selectedType?.id == type.id,
                    onClick = { onTypeSelected(type) },
                    label = {
                        Text(
                            text = stringResource(id = type.value),
                            modifier = Modifier.fillMaxWidth(),
                            style = Typography.proximaNovaWithWeight(
                                size = 14,
                                fontWeight = FontWeight.W600
                            ),
                            textAlign = TextAlign.Center
                        )
                    },
                    modifier = Modifier.weight(1f),
                    colors = FilterChipDefaults.filterChipColors(
                        labelColor = colorResource(id = color.iron),
                        selectedContainerColor = colorResource(id = color.air_force_blue),
                        selectedLabelColor = Color.White
                    ),
                    border = BorderStroke(width = 1.dp, color = colorResource(id = color.iron))
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DiaperTypeSelectorPreview() {
    // Because onTypeSelected does nothing here, clicks in the preview never move the highlight
    // away from Poop.
    DiaperTypeSelector(
        selectedType = DiaperType.Poop,
        onTypeSelected = {}
    )
}
