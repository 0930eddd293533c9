/*
 * Renders food groups as a horizontally scrolling row of chips and reports taps by group id. The
 * same selected id marks matching chips and picks the index that drives the scroll effect.
 * Selection state stays with the caller, who must pass the new id back for the highlight to move.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.presentation.ui.solids.fakedata.selectFoodsFakeData
import com.cyvafen.model.track.v2.FoodResponse

/**
 * Horizontal chip selector showing available food groups.
 * Auto-scrolls to the currently selected group.
 */
@Composable
fun FoodGroupSelector(
    groups: List<FoodResponse.FoodGroup>,
    selectedGroupId: Int?,
    onGroupSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    // Yields -1 when selectedGroupId is null or matches no id (id 9 among ids 1, 2, 3 gives -1),
    // which suppresses scrolling; with duplicate ids only the first match is scrolled to.
    val selectedIndex = groups.indexOfFirst { it.id == selectedGroupId }

    // Keyed on the index, so the scroll restarts only when the selected position changes, not on
    // every recomposition.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex >= 0) {
            listState.animateScrollToItem(selectedIndex)
        }
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        items(groups.size) { index ->
            val group = groups[index]
            val isSelected = group.id == selectedGroupId
            FoodGroupChip(
                group.name,
                isSelected,
                { if (!isSelected) onGroupSelected(group.id) }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FoodGroupSelectorPreview() {
    // The callback does nothing here, so taps never move the highlight away from group 1.
    FoodGroupSelector(
        groups = selectFoodsFakeData.groups,
        selectedGroupId = 1,
        onGroupSelected = {}
    )
}
