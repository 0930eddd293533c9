/*
 * Draws one collapsible card for a single day of a past plan, with a header row (day label,
 * completion text, arrow toggle) and an animated body listing that day's activities. Expansion is
 * local UI state held inside the card, and any UiAction raised by the activity list is passed
 * straight up through onUiAction.
 */
package com.cyvafen.tapv2.item.pastplansbottomsheet.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.fakepreviewdata.fakePastPlansStatePreview
import com.cyvafen.model.plan.Activity
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Design-time preview that fills the card with the activities of the first fake past plan, shown
 * as day 1 so it starts expanded.
 */
@Preview
@Composable
fun PastPlanItemPreview() {
    PastPlanItem(
        day = 1,
        completedActivities = "2 out of 4 activities completed",
        activities = fakePastPlansStatePreview.pastPlans?.first()?.activities!!,
        onUiAction = { }
    )
}

/**
 * The caller supplies completedActivities as ready-made text; the card only shows it and derives
 * nothing from the activities list.
 */
@Composable
internal fun PastPlanItem(
    day: Int,
    completedActivities: String,
    activities: List<Activity>,
    onUiAction: (UiAction) -> Unit,
) {
    // Only the day 1 card starts expanded; every other day starts collapsed. Because remember has
    // no key, a later change of day on the same card keeps the current expansion rather than
    // recomputing it.
    var isDayExpanded by remember { mutableStateOf(day == 1) }
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .wrapContentHeight(),
        shape = ShapeDefaults.ExtraSmall,
        colors =
            CardDefaults.cardColors(
                containerColor = Color.White
            ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // SpaceBetween places the three children at the start, centre and end of the row.
        Row(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 11.dp)
                    .background(Color.White),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The day number is passed as a format argument to the dap_day string resource.
            Text(
                text = stringResource(com.cyvafen.todayplan.R.string.dap_day, day),
                color = colorResource(color.tundora),
                style = Typography.proximaNovaWithWeight(
                    size = 16,
                    fontWeight = FontWeight.W700
                )
            )
            Text(
                text = completedActivities,
                color = colorResource(color.gull_gray),
                style = Typography.proximaNovaItalic(12)
            )
            // Only this arrow is clickable, not the whole header. It points down while collapsed
            // and up while expanded, and tapping it flips isDayExpanded.
            Image(
                painter =
                    painterResource(
                        if (!isDayExpanded) {
                            com.cyvafen.todayplan.R.drawable.ic_arrow_down
                        } else {
                            com.cyvafen.todayplan.R.drawable.ic_arrow_up
                        }
                    ),
                contentDescription = null,
                modifier =
                    Modifier.clickable(
                        onClick = {
                            isDayExpanded = !isDayExpanded
                        }
                    )
            )
        }
        // When collapsed, the activity list animates out and then leaves the composition, so it
        // shows nothing until expanded again.
        AnimatedVisibility(visible = isDayExpanded) {
            DayExpandedCard(activities) { action -> onUiAction(action) }
        }
    }
}
