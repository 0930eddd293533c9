/*
 * Draws a horizontal tab bar with one equal-width cell for each GrowthType entry and highlights
 * the one that matches currentTabSelected. The bar keeps no state of its own. The caller passes
 * the current selection in, receives taps through onTabSelected, and must recompose with the new
 * value for the highlight to move. A private composable renders it with HEIGHT selected and a
 * no-op callback.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
private fun GrowthTabSelectorPreview() {
    // Any stored value works here because the callback ignores taps, so the highlight stays on
    // HEIGHT.
    GrowthTabSelector(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        currentTabSelected = GrowthType.HEIGHT,
        onTabSelected = {}
    )
}


@Composable
fun GrowthTabSelector(
    modifier: Modifier = Modifier,
    currentTabSelected: GrowthType,
    onTabSelected: (GrowthType) -> Unit
) {
    // Clipping comes before the border so the cells' backgrounds are also cut to the small rounded
    // shape and don't show past the corners.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(ShapeDefaults.ExtraSmall)
            .border(
                width = 0.5.dp,
                color = Color(Colors.gallery),
                shape = ShapeDefaults.ExtraSmall
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Tabs appear in enum declaration order, and weight(1f) splits the width equally; with
        // three entries, each cell gets one third.
        GrowthType.entries.forEach { type ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // This also fires when the tab is already selected, so the caller must
                        // handle or ignore repeated selections.
                        onTabSelected(type)
                    }
                    .background(
                        if (currentTabSelected == type) {
                            // The selected cell is drawn white against the gallery fill of the
                            // others, so it stands out as active.
                            Color.White
                        } else {
                            Color(Colors.gallery)
                        }
                    )
                    .border(1.dp, Color(Colors.iron))
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The title is resolved from a string resource id on the enum, so labels follow
                // the device locale.
                Text(
                    text = stringResource(type.title),
                    color = Color(Colors.tundora),
                    style = Typography.proximaNovaWithWeight(
                        14,
                        if (currentTabSelected == type) {
                            // Bold weight marks the selected tab in addition to its white
                            // background.
                            FontWeight.Bold
                        } else {
                            FontWeight.Normal
                        }
                    )
                )
            }
        }
    }
}
