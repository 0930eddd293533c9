/*
 * Lays out the milestones question: a line naming the baby, one MilestoneItem per milestone in
 * list order, then a full-width save button. Answers and the save tap all leave through the same
 * onUiAction as UiAction values.
 */
package com.cyvafen.activitydetail.milestones.v2.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

/** The question for the baby, one [MilestoneItem] per milestone, and the button that saves them. */
@Composable
fun ActivityMilestones(
    babyName: String,
    onUiAction: (UiAction) -> Unit,
    milestones: List<ActivityDetail.Activity.Milestone>
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // babyName fills the string resource's format argument.
        Text(
            text = stringResource(R.string.asm_which_of_the_following_milestones_can_do, babyName),
            style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W600),
            color = Color(Colors.tundora)
        )
        // A plain Column, not a lazy list, so every milestone is composed at once; this suits only
        // short lists.
        milestones.forEach { milestone -> MilestoneItem(milestone = milestone, onUiAction = onUiAction) }
        // The button keeps nothing itself; it sends only OnMilestoneSave.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            onClick = { onUiAction(UiAction.OnMilestoneSave) }
        ) {
            Text(text = stringResource(R.string.save))
        }
    }
}
