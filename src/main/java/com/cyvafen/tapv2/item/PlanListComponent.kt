/*
 * Picks which plan list to show from PlansData. When progress display is on and there is no
 * default content, it shows the category list and passes along all the user and milestone flags.
 * Whenever default content exists, it shows the default list instead. If progress display is off
 * and default content is null, nothing is composed.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.plan.PlansData
import com.cyvafen.tapv2.state.UiAction

@Composable
fun PlanListComponent(
    userIsFreeTrial: Boolean,
    plansData: PlansData,
    userIsFreemium: Boolean,
    showMilestones: Boolean,
    onUiAction: (UiAction) -> Unit
) {
    val showCategoryProgress = plansData.showProgress
    val defaultDapItems = plansData.dap.default?.content
    // Default content takes priority: with content present, the default list is shown even when
    // showProgress is true.
    if (showCategoryProgress && defaultDapItems == null) {

        CategoryPlansList(
            modifier = Modifier.padding(16.dp),
            userIsFreeTrial = userIsFreeTrial,
            plansData = plansData,
            userIsFreemium = userIsFreemium,
            showMilestones = showMilestones,
            onUiAction = onUiAction
        )
    } else if (defaultDapItems != null) {
        // Only plansData and onUiAction are forwarded, so the trial, freemium and milestone flags
        // have no effect on this path.
        DefaultPlanList(plansData = plansData, onUiAction = onUiAction)
    }
}

@Preview(
    device = "id:pixel_8",
    showBackground = true
)
@Composable
private fun PlanListComponentPreview() {
    PlanListComponent(
        plansData = fakeTapStatePreviewData.planData!!,
        userIsFreeTrial = true,
        showMilestones = true,
        userIsFreemium = true,
        onUiAction = {}
    )
}
