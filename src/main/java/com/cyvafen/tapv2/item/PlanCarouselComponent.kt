/*
 * Picks which plan carousel to show: a shimmer while loading, the progress carousel when
 * showProgress is set, otherwise the default carousel, and nothing when plansData is null.
 */
package com.cyvafen.tapv2.item

import androidx.compose.runtime.Composable
import com.cyvafen.model.plan.PlansData
import com.cyvafen.tapv2.state.UiAction

@Composable
fun PlanCarouselComponent(
    userIsFreeTrial: Boolean,
    plansData: PlansData? = null,
    babyName: String,
    userIsFreemium: Boolean,
    isLoading: Boolean,
    onUiAction: (uiAction: UiAction) -> Unit,
) {
    if (isLoading) {
        LoadingPlanShimmer()
    } else {
        plansData?.let {
            if (plansData.showProgress) {
                CategoryPlansCarousel(
                    userIsFreeTrial = userIsFreeTrial,
                    plansData = plansData,
                    babyName = babyName,
                    userIsFreemium = userIsFreemium,
                    onUiAction = onUiAction
                )
            } else {
                // The let only checks that dap.default.content is non-null. DefaultPlanCarousel
                // still receives the whole plansData, and a missing default draws nothing.
                plansData.dap.default?.content?.let {
                    DefaultPlanCarousel(
                        plansData = plansData,
                        onUiAction = onUiAction
                    )
                }
            }
        }
    }
}
