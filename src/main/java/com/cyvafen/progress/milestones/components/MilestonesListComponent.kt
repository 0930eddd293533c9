package com.cyvafen.progress.milestones.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvafen.dto.initialassessment.Milestone
import com.cyvafen.progress.milestones.state.UiAction

/**
 * The skill's milestones, one card each. The top padding clears the screen's 70dp header and the
 * bottom padding its button bar, both drawn over the list.
 */
@Composable
fun MilestonesListComponent(
    modifier: Modifier = Modifier,
    list: List<Milestone>,
    babyName: String,
    birthDayDate: String,
    onUiAction: (UiAction) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 86.dp, end = 16.dp, bottom = 88.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(list, key = { it.id }) { milestone ->
            MilestoneCardComponent(
                modifier = Modifier.fillMaxWidth(),
                milestone = milestone,
                babyName = babyName,
                birthDayDate = birthDayDate,
                onUiAction = onUiAction
            )
        }
    }
}
