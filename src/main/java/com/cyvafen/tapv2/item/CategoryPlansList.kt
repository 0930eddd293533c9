/*
 * Builds a vertical list of skill-plan sections from a PlansData and renders one
 * PlanSkillComponent per section. The component first picks which SkillTag categories to show,
 * based on plansData.showUpcoming, and looks up each plan with getPlanByType. It drops any plan
 * with no content, then lays out the remaining sections in a padded Column with 16dp spacing.
 * Every section receives the same onUiAction callback.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.plan.PlansData
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.tapv2.state.UiAction

@Preview(device = "id:pixel_8", showBackground = true)
@Composable
private fun CategoryPlansListPreview() {
    val modifier: Modifier = Modifier.padding(16.dp)
    // The preview relies on the fake data having planData set, because the !! throws if it is
    // null.
    val plansData = fakeTapStatePreviewData.planData!!

    CategoryPlansList(
        modifier = modifier,
        userIsFreeTrial = false,
        plansData = plansData,
        userIsFreemium = true,
        showMilestones = false,
        onUiAction = { }
    )
}

@Composable
fun CategoryPlansList(
    modifier: Modifier = Modifier,
    userIsFreeTrial: Boolean,
    plansData: PlansData,
    userIsFreemium: Boolean,
    showMilestones: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // Keyed on plansData, so passing a new plansData instance rebuilds the pair list, while
    // recompositions with the same instance reuse it.
    val skillTagPairPlansData: List<Pair<SkillTag, PlansData.Dap.Plan>> by remember(plansData) {
        derivedStateOf {
            // Order matters: with showUpcoming true the sections are MASTERED then UPCOMING, and
            // otherwise ON_TRACK, CONTINUE_REINFORCE, MASTERED.
            val planTagPairList =
                if (plansData.showUpcoming) listOf(
                    Pair(SkillTag.MASTERED, plansData.getPlanByType(SkillTag.MASTERED)),
                    Pair(SkillTag.UPCOMING, plansData.getPlanByType(SkillTag.UPCOMING)),
                ) else listOf(
                    Pair(SkillTag.ON_TRACK, plansData.getPlanByType(SkillTag.ON_TRACK)),
                    Pair(SkillTag.CONTINUE_REINFORCE, plansData.getPlanByType(SkillTag.CONTINUE_REINFORCE)),
                    Pair(SkillTag.MASTERED, plansData.getPlanByType(SkillTag.MASTERED)),
                )

            // Only plans whose content is non-null and non-empty survive. For example, if ON_TRACK
            // has an empty list, the non-upcoming case shows just two sections.
            return@derivedStateOf planTagPairList.filter { it.second.content?.isNotEmpty() == true }
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        // key(index) ties each section's composition identity to its position rather than its tag.
        skillTagPairPlansData.forEachIndexed { index, (skillType, planData) ->
            key(index) {
                PlanSkillComponent(
                    modifier = Modifier.fillMaxWidth(),
                    skillTag = skillType,
                    skillTagLabel = planData.copy,
                    skillContent = planData.content ?: emptyList(),
                    onUiAction = onUiAction
                )
            }
        }
    }
}
