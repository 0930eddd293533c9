/*
 * Renders one activity of a past plan as a clickable card. The card shows an area badge, the
 * activity name, a "done" marker when the activity is complete, and a trailing arrow. A tap does
 * nothing locally. It sends an OnPastPlanActivityDetailsClick action with the activity's id,
 * areaId and instanceId through onUiAction, so the caller decides what opens. The area is looked
 * up from item.areaId for both badge layers. The preview feeds in an activity from the fake
 * preview data.
 */
package com.cyvafen.tapv2.item.pastplansbottomsheet.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.fakepreviewdata.fakePastPlansStatePreview
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.plan.Activity
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R.drawable
import com.cyvafen.todayplan.R.string
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.pastPlanActivityBackground
import com.cyvafen.utilitiesandroid.resources

@Preview
@Composable
fun DayActivityItemPreview() {
    // first() throws on an empty list, so the preview needs at least one past plan that has at
    // least one activity.
    DayActivityItem(
        item = fakePastPlansStatePreview.pastPlans.first().activities.first(),
        onUiAction = {}
    )
}

@Composable
fun DayActivityItem(item: Activity, onUiAction: (uiAction: UiAction) -> Unit) {
    // Padding comes before clickable in the chain, so the 4dp and 8dp margins stay outside the
    // tappable area.
    Card(
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 8.dp)
            .clickable {
                // The card holds no state of its own. Each tap builds a new action and passes the
                // three identifiers through unchanged.
                onUiAction(
                    UiAction.OnPastPlanActivityDetailsClick(
                        id = item.id,
                        areaId = item.areaId,
                        instanceId = item.instanceId
                    )
                )
            },
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // Both images are centred in the Box, so the 16dp icon sits on top of the 25dp
            // background with a (25 - 16) / 2 = 4.5dp ring on each side.
            Box {
                Image(
                    painter = painterResource(id = CyvafenArea.fromId(item.areaId).pastPlanActivityBackground()),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(25.dp)
                )
                Image(
                    painter = painterResource(id = CyvafenArea.fromId(item.areaId).resources().icoWhite),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(16.dp)
                )
            }
            // This is the only weighted child in the Row, so it takes all the width the fixed-size
            // children leave, whatever the fraction is. A long name therefore wraps instead of
            // pushing the arrow out of the card.
            Text(
                text = item.name,
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .weight(0.5f),
                color = colorResource(id = color.tundora),
                style = Typography.proximaNovaWithWeight(
                    size = 12,
                    fontWeight = FontWeight.W700
                )
            )
            // The marker is composed only for finished activities. When it is absent, the weighted
            // name simply grows into the freed space.
            if (item.done) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .padding(horizontal = 21.dp)
                ) {
                    Image(
                        painter = painterResource(id = drawable.ic_done_rounded),
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(id = string.done),
                        color = colorResource(id = color.apple),
                        style = Typography.proximaNovaWithWeight(
                            size = 11,
                            fontWeight = FontWeight.W600
                        )
                    )
                }
            }
            // The arrow is drawn whether or not the activity is done, so every row shows the same
            // tap affordance.
            Icon(
                painter = painterResource(id = drawable.ic_arrow_next),
                contentDescription = null,
                tint = colorResource(id = color.gull_gray)
            )
        }
    }
}
