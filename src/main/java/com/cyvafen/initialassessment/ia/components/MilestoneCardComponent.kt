/*
 * Renders one milestone as a white, raised card. The description is centred on top, and below it a
 * row holds the usual-age text and a check icon. Tapping the card or the icon sends the same
 * UiAction.MilestoneClick with the milestone id and the inverse of its done flag, so the caller
 * decides and stores the new state. The card keeps no state of its own and shows a new check state
 * only when recomposed with an updated milestone.
 */
package com.cyvafen.initialassessment.ia.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.dto.initialassessment.Milestone
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.ia.previewData
import com.cyvafen.initialassessment.ia.state.UiAction
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Stateless composable where milestone is required. onUiAction defaults to a no-op, so the card
 * can be shown without anyone handling its clicks.
 */
@Composable
fun MilestoneCardComponent(
    modifier: Modifier = Modifier,
    milestone: Milestone,
    area: CyvafenArea = CyvafenArea.PHYSICAL,
    onUiAction: (UiAction) -> Unit = {}
) {
    val eventLogger = LocalEventLogger.current
    Card(
        modifier = modifier.clickableOnce {
            // Sends the toggled value rather than the current one. For example, a milestone with
            // done = false produces MilestoneClick(id, true).
            onUiAction(UiAction.MilestoneClick(milestone.id, !milestone.done))
        },
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.white)),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Text(
            text = milestone.description,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora),
            textAlign = TextAlign.Center,
            style = Typography.proximaNovaWithWeight(16, FontWeight.W400)
        )
        // Puts the range label and the icon on one line, both centred vertically, with the icon
        // button pushed to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 64.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1F) lets the range label take all the width the icon button leaves, and its
            // text is centred in that space. milestone.range fills the format argument of the
            // usual_achieved_at string.
            Text(
                text = stringResource(id = R.string.usual_achieved_at, milestone.range),
                modifier = Modifier.weight(1F),
                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.silver_foil),
                style = Typography.proximaNovaWithWeight(12, FontWeight.W600).copy(
                    textAlign = TextAlign.Center
                )
            )
            // Sends the same action as the card's own click, so tapping the icon toggles the
            // milestone the same way as tapping anywhere else on the card.
            IconButton(
                modifier = Modifier.padding(end = 16.dp),
                onClick = {
                    onUiAction(UiAction.MilestoneClick(milestone.id, !milestone.done))
                }
            ) {
                // The drawable is chosen from milestone.done. Color.Unspecified keeps the
                // drawable's own colours instead of applying the default icon tint.
                Icon(
                    painter = painterResource(
                        id = if (milestone.done)
                            com.cyvafen.utilitiesandroid.R.drawable.ic_check_milestone
                        else
                            com.cyvafen.utilitiesandroid.R.drawable.ic_uncheck_milestone
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Uses the default area and the no-op onUiAction, so taps in the preview do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun MilestoneCardComponentPreview() {
    MilestoneCardComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        milestone = previewData.milestones.first()
    )
}
