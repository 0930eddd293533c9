/*
 * Renders one milestone as a white, elevated card with its name on the left and a check mark on
 * the right. A tap does not change the milestone here. It sends OnMilestoneItemClicked through
 * onUiAction with the milestone id and the inverted answer, so the check mark only changes once
 * the caller recomposes with an updated milestone.
 */
package com.cyvafen.activitydetail.milestones.v2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.milestones.v2.fakepreviewdata.fakeActivityMilestonesData
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Preview(showBackground = true)
@Composable
private fun MilestoneItemPreview() {
    MilestoneItem(
        milestone = fakeActivityMilestonesData.milestones.first(),
        onUiAction = {}
    )
}

@Composable
fun MilestoneItem(
    milestone: ActivityDetail.Activity.Milestone,
    onUiAction: (UiAction) -> Unit
) {
    // Padding is applied before clickableOnce, so the 8 dp vertical margin lies outside the
    // tappable area.
    Card(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .clickableOnce(
                400L
            ) {
                // Toggles the answer: 1 when not yet answered, 0 otherwise
                onUiAction(UiAction.OnMilestoneItemClicked(milestoneId = milestone.id, answer = if (milestone.answer) 0 else 1))
            },
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(containerColor = Color(Colors.white)),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = milestone.name,
                modifier = Modifier.fillMaxWidth(0.8f),
                style = Typography.proximaNovaWithWeight(
                    size = 12,
                    fontWeight = FontWeight.W400
                ),
                color = Color(Colors.tundora)
            )

            // This reads the same answer flag that the click handler inverts, so the icon shows
            // the state the next tap would undo.
            CheckMark(
                modifier = Modifier.size(30.dp),
                isAnswered = milestone.answer
            )
        }
    }
}
