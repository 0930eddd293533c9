/*
 * Draws one pending milestone as a tappable card, with the title on the left and a check mark on
 * the right, and reports a tap upward through onUiEvent as a toggle request. The card keeps no
 * state of its own, so the shown done flag only changes when the caller passes in an updated
 * milestone.
 */
package com.cyvafen.milestones.update.v2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.cyvafen.milestones.UiEvent
import com.cyvafen.milestones.update.v2.fakepreviewdata.fakePendingSkills
import com.cyvafen.model.milestones.response.PendingMilestone
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true, device = "id:pixel_8")
@Preview(showBackground = true, device = "id:small_phone")
@Composable
private fun MilestoneItemPreview() {
    // The preview uses the first milestone of the first fake skill and ignores every event, so
    // tapping it changes nothing.
    MilestoneItem(
        milestone = fakePendingSkills.first().pendingMilestones.first()
    ) {

    }
}

@Composable
fun MilestoneItem(
    milestone: PendingMilestone,
    onUiEvent: (UiEvent) -> Unit
) {
    Card(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .clickableOnce(400) {
                // Sends the opposite of the current done flag, so done = false yields
                // OnMilestoneClicked(id, true); applying the change is left to whoever handles the
                // event.
                onUiEvent(
                    UiEvent.OnMilestoneClicked(milestone.id, !milestone.done)
                )
            },
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color(Colors.white)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )
    ) {
        // No end padding is set, so the check mark's slot reaches the card's right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    top = 12.dp,
                    bottom = 12.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                milestone.title,
                modifier = Modifier
                    .weight(1f),
                color = Color(Colors.tundora),
                style = Typography.proximaNovaWithWeight(
                    size = 12,
                    fontWeight = FontWeight.W400
                )
            )
            // Weights 1 and 0.4 split the row's width after padding about 71% to the title and 29%
            // to the check mark, so a long title wraps instead of pushing the mark out of the row.
            CheckMark(
                modifier = Modifier.weight(0.4f),
                milestone.done
            )
        }
    }
}
