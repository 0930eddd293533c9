/*
 * Builds the scrolling page for one skill: a coloured title header, a card for each milestone, and
 * a closing spacer, all in one LazyColumn.
 */
package com.cyvafen.initialassessment.ia.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.dto.initialassessment.Milestone
import com.cyvafen.initialassessment.ia.previewData
import com.cyvafen.initialassessment.ia.state.UiAction
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources

/**
 * The current skill's title on a band of its area colour at 10% alpha, then one card per milestone
 * and a closing gap so the last card clears the bottom buttons. Card taps go out as UiActions.
 */
@Composable
fun MilestonesListComponent(
    modifier: Modifier = Modifier,
    currentSkillTitle: String,
    skillColor: Int,
    milestoneList: List<Milestone>,
    areaSelected: CyvafenArea,
    onUiAction: (UiAction) -> Unit = {},
) {
    // skillColor is a colour resource id, not a colour value; it sets both the header text and its
    // tinted background.
    val areaColor = colorResource(id = skillColor)
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The header is the first lazy item, so it scrolls away with the cards instead of staying
        // pinned.
        item {
            SkillHeaderComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(areaColor.copy(alpha = 0.1f))
                    .padding(8.dp),
                textColor = areaColor,
                skillName = currentSkillTitle,
            )
        }
        // Keying by milestone id keeps each card's state tied to its milestone when the list
        // changes. The lazy list rejects two milestones with the same id.
        items(milestoneList, key = { it.id }) { milestone ->
            MilestoneCardComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                milestone = milestone,
                area = areaSelected,
                onUiAction = onUiAction,
            )
        }
        // Comes after the last card, so it only shows once the list is scrolled to the end.
        item { MilestonesListSpacer() }
    }
}

/**
 * Only for the IDE preview; it uses the physical area's colour and the shared previewData.
 */
@Preview(showBackground = true)
@Composable
private fun MilestonesListComponentPreview() {
    MilestonesListComponent(
        currentSkillTitle = previewData.skillTitle,
        skillColor = CyvafenArea.PHYSICAL.resources().color,
        milestoneList = previewData.milestones,
        areaSelected = CyvafenArea.PHYSICAL,
    )
}
