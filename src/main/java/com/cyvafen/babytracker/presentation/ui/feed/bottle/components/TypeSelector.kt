/*
 * Draws a row with a label and then one chip for each option. A chip shows as selected when its
 * key is in selectedTypes, and tapping it sends that key back to the caller. This composable holds
 * no selection state. The caller owns selectedTypes and must update it from onTypeSelected for the
 * highlight to change.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.presentation.ui.components.ChipOptionButton
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
@Preview(showBackground = true)
fun TypeSelectorPreview() {
    TypeSelector(
        label = "Tipo de alimentación",
        options = listOf(
            "Otro" to "other",
            "Leche Materna" to "breastmilk",
            "Fórmula" to "formula"
        ),
        selectedTypes = listOf("other"),
        onTypeSelected = {}
    )
}

/**
 * Each option pair is (display label, key). Only the key is compared and passed back, so two
 * options sharing a key highlight together.
 */
@Composable
fun TypeSelector(
    label: String,
    options: List<Pair<String, String>>,
    selectedTypes: List<String>,
    onTypeSelected: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // On a narrow screen the row scrolls rather than squeezing the last chip's word.
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(end = 4.dp),
            color = colorResource(id = R.color.cyvafenBlack),
            style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold)
        )

        // The spacer is added only before chips after the first, so three options get two 4dp
        // gaps. The label's end padding supplies the gap before the first chip.
        options.forEachIndexed { index, (optionLabel, optionKey) ->
            if (index > 0) {
                Spacer(Modifier.width(4.dp))
            }
            ChipOptionButton(
                type = optionLabel,
                isSelected = optionKey in selectedTypes,
                onSelect = { onTypeSelected(optionKey) }
            )
        }
    }
}
