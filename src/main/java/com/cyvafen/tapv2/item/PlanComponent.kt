/*
 * Shows either a loading placeholder or the plan content, depending on isLoading. When not loading
 * and data is present, it draws a section header from the plan's banner title and subtitle, then
 * the plan list. The user flags, showMilestones and onUiAction are passed straight through to the
 * list. When not loading and data is null, the column stays empty. The preview supplies fake plan
 * data and an empty action handler.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.plan.PlansData
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger

@Preview(device = "id:pixel_8", showBackground = true)
@Composable
private fun PlanComponentPreview() {
    // The !! throws if the fake state has no plan, so this preview renders only while planData is
    // set.
    val planData = fakeTapStatePreviewData.planData!!
    PlanComponent(
        userIsFreeTrial = true,
        data = planData,
        babyName = "Robin",
        userIsFreemium = true,
        isLoading = false,
        showMilestones = true
    ) {

    }
}

@Composable
fun PlanComponent(
    userIsFreeTrial: Boolean,
    data: PlansData? = null,
    babyName: String,
    userIsFreemium: Boolean,
    isLoading: Boolean,
    showMilestones: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
    ) {
        // isLoading takes priority: the shimmer shows even when data is already non-null.
        if (isLoading) {
            LoadingPlanShimmer()
        } else {
            data?.let {
                // Falls back to the plan's default display mode when none was saved
                val displayMode by remember(data) {
                    derivedStateOf {
                        data.lastDapDisplayMode ?: data.defaultDapDisplayMode
                    }
                }
                val logger = LocalEventLogger.current

                SectionHeaderDivider(
                    modifier = Modifier.fillMaxWidth(),
                    title = data.blueBanner,
                    subtitle = data.blueBannerSubtitle,
                )
                // it is the same non-null data that the header reads, so both parts render from
                // one plan object.
                PlanListComponent(
                    userIsFreeTrial = userIsFreeTrial,
                    plansData = it,
                    showMilestones = showMilestones,
                    onUiAction = onUiAction,
                    userIsFreemium = userIsFreemium
                )

            }
        }
    }
}
