/*
 * Renders a bordered white card that lists the activities of the default plan and turns taps into
 * UiAction events for the caller. A start-assessment header sits above a column of plan items.
 * Each item opens the premium flow when it is locked, or opens its content otherwise. All
 * interaction leaves through the single onUiAction callback, so the composable keeps no state of
 * its own.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.plan.DapDisplayMode
import com.cyvafen.model.plan.PlansData
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Shows the list in the IDE preview with fake tap state and a callback that does nothing.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Composable
private fun DefaultPlanListPreview() {
    DefaultPlanList(
        fakeTapStatePreviewData.planData!!,
        onUiAction = {}
    )
}

@Composable
fun DefaultPlanList(
    plansData: PlansData,
    onUiAction: (UiAction) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, colorResource(id = R.color.iron))
    ) {
        // The header's click is reported as OnViewProgressIA, so callers handle starting an
        // assessment under that action.
        StartAssessmentComponent(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 24.dp),
            onStartAssessmentClick = {
                onUiAction.invoke(UiAction.OnViewProgressIA)
            }
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, end = 24.dp, top = 32.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // When the default plan or its content is null, the column stays empty but the card
            // and header still draw; items are keyed by position, so any state kept inside an item
            // follows its index rather than the activity.
            plansData.dap.default?.content?.forEachIndexed { index, activity ->
                key(index) {
                    PlanItemComponent(
                        modifier = Modifier.fillMaxWidth().clickableOnce {
                            // A locked activity asks for the premium process tagged with the
                            // DAP_ACTIVITY source; an unlocked one is opened as content tagged
                            // with the TAP source in list display mode.
                            if (activity.locked) {
                                onUiAction.invoke(UiAction.OnOpenPremiumProcess(Source.DAP_ACTIVITY))
                            } else {
                                onUiAction.invoke(UiAction.OnContentClick(activity, Source.TAP, DapDisplayMode.LIST))
                            }
                        },
                        activity = activity
                    )
                }
            }
        }
    }
}
