/*
 * Renders one skill group of a plan: a header row with the skill tag's icon and a label, then a
 * white card that lists each content item with dividers between them. Resources derived from the
 * tag supply the icon, tint colour and fallback label. A tap on an item is not handled here; it
 * becomes a UiAction.OnContentClick for the caller's onUiAction. A preview renders the component
 * with fake plan data.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.plan.DapDisplayMode
import com.cyvafen.model.plan.PlansData
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.model.skill.source
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The modifier parameter is applied only to the Card, not to the outer Column or the header row. A
 * non-null skillTagLabel replaces the label from the tag's resources.
 */
@Composable
fun PlanSkillComponent(
    modifier: Modifier = Modifier,
    skillTag: SkillTag,
    skillTagLabel: String?,
    skillContent: List<PlansData.Content>,
    onUiAction: (UiAction) -> Unit,
) {
    // Kept across recompositions and recomputed whenever a new skillTag is passed to the same
    // call site.
    val resources = remember(skillTag) { skillTag.resources() }
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The icon has no content description because the label beside it names the group.
            // Behind it is a circle in the tag's background colour at 30% alpha.
            Image(
                painter = painterResource(resources.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = colorResource(resources.backgroundColor).copy(alpha = .3f),
                        CircleShape,
                    ),
            )
            // The resource label is used only when skillTagLabel is null.
            Text(
                text = skillTagLabel ?: stringResource(resources.label),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W600).copy(color = Color.Black)
            )
        }
        Card(
            modifier = modifier,
            shape = ShapeDefaults.ExtraSmall,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 15.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // An empty skillContent list produces a card that holds only its padding, with no
                // items or dividers.
                skillContent.forEachIndexed { index, content ->
                    PlanItemComponent(
                        modifier = Modifier.clickableOnce {
                            // The source comes from both the tag and content.locked, so locked and
                            // unlocked items in the same group report different sources. The
                            // display mode is always LIST.
                            onUiAction(
                                UiAction.OnContentClick(
                                    content,
                                    skillTag.source(content.locked),
                                    DapDisplayMode.LIST
                                )
                            )
                        }, activity = content
                    )
                    // Dividers appear only between items. With three items, indices 0 and 1 are
                    // below lastIndex 2 and get a divider, so there are two dividers and none
                    // after the last item.
                    if (index < skillContent.lastIndex) HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(), color = colorResource(R.color.iron)
                    )
                }
            }
        }
    }
}

@Composable
@Preview(device = "id:pixel_8", showBackground = true)
private fun PlanSkillComponentPreview() {
    // This padding and full width reach only the Card, because the component passes its modifier
    // there.
    val modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()
    val tag = SkillTag.ON_TRACK
    // The !! calls throw if the fake data has no planData or no onTrack group. orEmpty turns null
    // content into an empty list, which renders an empty card.
    val planData = fakeTapStatePreviewData.planData!!
    // onUiAction is a no-op here, so taps in the preview do nothing.
    PlanSkillComponent(
        modifier = modifier,
        skillTag = tag,
        skillTagLabel = "On Track",
        skillContent = planData.dap.onTrack!!.content.orEmpty(),
        onUiAction = {},
    )
}
