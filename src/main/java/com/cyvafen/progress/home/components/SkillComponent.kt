/*
 * Draws one skill as a white, raised card holding a single row: the skill's name on the left and
 * an arrow icon on the right. Tapping the row sends an OnSkillClick action through onUiAction,
 * carrying the skill's id, the given area and the name of the selected tag. The tag arrives as a
 * MutableState, so its value is read when the row is tapped rather than when the card is drawn. A
 * preview shows the first preview skill in the physical area.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.model.skill.SkillsFilterStatusTag
import com.cyvafen.model.skill.toName
import com.cyvafen.progress.R
import com.cyvafen.progress.home.state.UiAction
import com.cyvafen.progress.home.state.previewState
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun SkillComponent(
    skill: SkillsFilterStatusTag.Area.Skill,
    currentArea: CyvafenArea,
    selectedTag: MutableState<SkillTag>,
    modifier: Modifier = Modifier,
    onUiAction: (UiAction) -> Unit
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickableOnce {
                    // selectedTag.value is read inside the click lambda, so the tag current at tap
                    // time is the one sent, even if it changed without a recomposition; nothing
                    // here writes to it.
                    onUiAction(UiAction.OnSkillClick(skill.id, currentArea, selectedTag.value.toName()))
                }
        ) {
            Text(
                text = skill.name,
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp),
                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W500)
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_expand),
                contentDescription = null,
                tint = Color.Black,
                modifier = Modifier
                    .padding(16.dp)
                    .rotate(-90f)
            )
        }
    }
}

@Preview
@Composable
private fun SkillComponentPreview() {
    val skills = previewState.skills
    // remember keeps one state object across recompositions of the preview, starting at
    // NOT_ANSWERED.
    val selected = remember { mutableStateOf(SkillTag.NOT_ANSWERED) }
    SkillComponent(
        skill = skills.first(),
        currentArea = CyvafenArea.PHYSICAL,
        modifier = Modifier.fillMaxWidth(),
        selectedTag = selected,
        onUiAction = {}
    )
}
