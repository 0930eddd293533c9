/*
 * Renders one pending milestone as a fixed-width white card with a centered bold title, a
 * description, and a status row whose label, color and icon all follow the milestone's answer
 * flag. Tapping the icon passes an UpdateMilestone action to onUiAction, carrying the milestone id
 * and the inverted flag. The card keeps no state of its own, so the new status appears only after
 * the caller recomposes it with an updated milestone.
 */
package com.cyvafen.progress.prenatal.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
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

import com.cyvafen.dto.babies.PendingMilestone
import com.cyvafen.progress.R
import com.cyvafen.progress.prenatal.UiAction
import com.cyvafen.progress.prenatal.preview.previewData
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.R as UtilitiesR

@Preview
@Composable
private fun MilestoneCardComponentPreview() {
    // first() throws NoSuchElementException if the preview data has no milestones.
    MilestoneCardComponent(milestone = previewData.milestones.first())
}

/**
 * onUiAction defaults to a no-op, so a caller that omits it gets a card whose icon does nothing
 * when tapped. The modifier parameter reaches only the Card.
 */
@Composable
fun MilestoneCardComponent(
    milestone: PendingMilestone,
    modifier: Modifier = Modifier,
    onUiAction: (UiAction) -> Unit = {}
) {
    // The caller's modifier comes before the fixed 290dp width, so the card is always that wide
    // whatever its text length.
    Card(
        modifier = modifier.width(290.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Column aligns children to Start, so the title overrides that with its own
            // CenterHorizontally. TextAlign.Center also centers each line when a long name wraps.
            Text(
                text = milestone.nameLocale,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                color = colorResource(UtilitiesR.color.cyvafenMainShade5),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
            )
            // The description stays start-aligned with the Column default and wraps within the
            // card's fixed width.
            Text(
                text = milestone.description,
                modifier = Modifier.padding(16.dp),
                color = colorResource(UtilitiesR.color.tundora),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp, horizontal = 0.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When answer is true, the row shows the completed string in the apple color. When
                // false, it shows the complete prompt in gull_gray.
                Text(
                    text = if (milestone.answer) {
                        stringResource(R.string.progress_completed_milestone)
                    } else {
                        stringResource(R.string.progress_complete_milestone)
                    },
                    modifier = Modifier.padding(16.dp),
                    color = if (milestone.answer) {
                        colorResource(UtilitiesR.color.apple)
                    } else {
                        colorResource(UtilitiesR.color.gull_gray)
                    },
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
                )
                // Tint Unspecified keeps the drawable's own colors. The null contentDescription
                // gives accessibility services no label. Only the icon is clickable: with answer
                // false, a tap sends UpdateMilestone(id, true).
                Icon(
                    painter = if (milestone.answer)
                        painterResource(id = UtilitiesR.drawable.ic_check_milestone)
                    else
                        painterResource(id = UtilitiesR.drawable.ic_uncheck_milestone),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = {
                        // Toggles the milestone's completion state
                        onUiAction(
                            UiAction.UpdateMilestone(
                                milestone.id,
                                !milestone.answer
                            )
                        )
                    }),
                    tint = Color.Unspecified
                )
            }
        }
    }
}
