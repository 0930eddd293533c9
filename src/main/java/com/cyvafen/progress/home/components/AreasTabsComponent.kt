/*
 * Renders a full-width row of area buttons above a divider, inside a column padded 16dp from the
 * top. The selected-area MutableState and the action callback are passed unchanged to every
 * AreaButton, so reading and changing the selection happen there rather than here.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.progress.home.state.UiAction
import com.cyvafen.utilitiesandroid.R

@Composable
private fun AreasTabsComponentPreview() {
    val areas = listOf(
        CyvafenArea.PHYSICAL,
        CyvafenArea.LINGUISTIC,
        CyvafenArea.COGNITIVE,
        CyvafenArea.SOCIAL_EMOTIONAL,
    )
    // remember keeps the chosen area across recompositions, so the preview holds its selection
    // instead of resetting to PHYSICAL.
    val selectedArea = remember { mutableStateOf(CyvafenArea.PHYSICAL) }
    AreasTabsComponent(
        areas = areas,
        selectedArea = selectedArea,
        onUiAction = { },
    )
}

@Composable
fun AreasTabsComponent(
    areas: List<CyvafenArea> = emptyList(),
    selectedArea: MutableState<CyvafenArea>,
    onUiAction: (UiAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            // Each button gets weight 1, so the buttons split the row evenly. With four areas, the
            // three 8dp gaps are taken off first and each button gets a quarter of what remains.
            // An empty list leaves only the divider.
            areas.forEach { area ->
                AreaButton(
                    modifier = Modifier
                        .height(70.dp)
                        .weight(1f),
                    area = area,
                    selectedArea = selectedArea,
                    onUiAction = onUiAction,
                )
            }
        }

        // The 16dp vertical padding sets the divider apart from the buttons above and the content
        // below.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
            color = colorResource(id = R.color.iron),
        )
    }
}
