/*
 * Draws one assessment area as a column. The top is a tinted header with the area's icon and name,
 * and below it is one row per skill tag, each with a coloured dot, the tag's label and a skill
 * count. The area's resources are cached per area, but each skill tag's resources are looked up
 * again on every recomposition. Rows follow the order of the given list.
 */
package com.cyvafen.initialassessment.ia.summary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.ia.summary.previewData
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.ProgressSummary
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders the first area of previewData, taking the area id from the pair's first element and the
 * skill list from its second.
 */
@Composable
@Preview
private fun AreaSkillComponentPreview() {
    AreaSkillComponent(
        modifier = Modifier.fillMaxWidth(),
        area = CyvafenArea.fromId(previewData.areas.first().first),
        skills = previewData.areas.first().second
    )
}

/**
 * The caller's modifier goes only on the outer Column; inner rows use fresh modifiers. An empty
 * skills list still draws the header and both 16dp spacers.
 */
@Composable
fun AreaSkillComponent(
    modifier: Modifier,
    area: CyvafenArea,
    skills: List<ProgressSummary.Area.SkillTag>,
) {
    // Resources are resolved again whenever area changes, because remember is keyed on
    // area.
    val state = remember(area) {
        // Every state.value read below returns this cached result instead of calling resources()
        // again.
        derivedStateOf { area.resources() }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The area colour appears three times here: at 10% alpha for the header background, and at
        // full strength for the icon tint and the title text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(state.value.color).copy(alpha = 0.1f))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The circular Surface with a shadow gives the icon a raised round badge behind it.
            Surface(shape = CircleShape, shadowElevation = 4.dp) {
                // Because padding comes after size(24.dp), the painter is drawn in the inner 16dp
                // of the 24dp box.
                Icon(
                    painter = painterResource(state.value.icon),
                    contentDescription = state.value.name,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp),
                    tint = colorResource(state.value.color)
                )
            }
            Text(
                text = stringResource(state.value.string),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W600)
                    .copy(color = colorResource(state.value.color))
            )
        }
        Spacer(
            Modifier
                .size(16.dp)
        )
        for (skillTagProgress in skills) {
            // A tag's resources are resolved here on each recomposition, so changing skills needs
            // no extra cache key.
            val skillTag = SkillTag.fromId(skillTagProgress.skillTagId)
            val resource = skillTag.resources()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding comes before size, so the coloured circle is exactly 6dp and the 8dp end
                // padding sits outside it as a gap before the label.
                Surface(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(6.dp),
                    shape = CircleShape,
                    color = colorResource(resource.backgroundColor)
                ) {}
                // The tag's own label string is passed as the argument of the skill_tag_label
                // format.
                Text(
                    text = stringResource(
                        id = R.string.skill_tag_label,
                        stringResource(resource.label)
                    ),
                    modifier = Modifier.weight(1f).padding(end = 8.dp),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W500).copy(
                        color = colorResource(id = UtilitiesR.color.tundora)
                    )
                )
                // The count keeps its own width at the row's end; the label's weight takes what is
                // left, so a long label wraps instead of squeezing the count.
                Text(
                    text = if (skillTag == SkillTag.MASTERED && skillTagProgress.skillCount == 0) {
                        // This branch applies only to MASTERED with a count of 0, and its string
                        // takes no count argument. Any other tag with a count of 0 falls through
                        // to the plural-style branch below.
                        stringResource(id = R.string.zero_skill_tag_skills_count)
                    } else if (skillTagProgress.skillCount == 1) {
                        // This branch is for a count of exactly 1, for any tag.
                        stringResource(
                            id = R.string.one_skill_tag_skills_count,
                            skillTagProgress.skillCount
                        )
                    } else {
                        // This branch covers every remaining count, for example 0 for a
                        // non-MASTERED tag, 2 or 15; each is passed as the format argument.
                        stringResource(
                            id = R.string.many_skill_tag_skills_count,
                            skillTagProgress.skillCount
                        )
                    },
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                        color = colorResource(id = UtilitiesR.color.gull_gray),
                        fontStyle = FontStyle.Italic
                    )
                )
            }

        }
        // Adds a 16dp gap after the last skill row, matching the gap under the header.
        Spacer(
            Modifier
                .size(16.dp)
        )
    }
}
