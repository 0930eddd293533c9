/*
 * Renders one skill as a tinted header above its pending milestones, forwarding each milestone
 * row's UI events to the caller's callback. The public composable delegates to a private one,
 * which colors the header from the skill's area and lists milestones in an indented column.
 */
package com.cyvafen.milestones.update.v2.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.cyvafen.milestones.UiEvent
import com.cyvafen.milestones.update.v2.fakepreviewdata.fakePendingSkills
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.milestones.response.Skill
import com.cyvafen.utilitiesandroid.resources

@Preview(device = "id:pixel_8", showBackground = true)
@Preview(device = "id:small_phone", showBackground = true)
@Composable
private fun SkillSectionComponentPreview() {
    SkillSectionComponent(fakePendingSkills.first()) {}
}

@Composable
fun SkillSectionComponent(skill: Skill, onUiEvent: (UiEvent) -> Unit) {
    SkillSectionComponentContent(skill, onUiEvent)
}

@Composable
private fun SkillSectionComponentContent(skill: Skill, onUiEvent: (UiEvent) -> Unit) {
	// The area id maps to a color resource id, which is resolved against the current Android
	// context into an ARGB int for Compose.
	val color = Color(ContextCompat.getColor(LocalContext.current, CyvafenArea.fromId(skill.areaId).resources().color))
	Column {
		// Modifier order matters: the 16dp vertical padding sits outside the 10%-alpha tint, and
		// the 8dp padding sits inside it.
		SkillHeaderComponent(
			modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp).background(color.copy(alpha = 0.1f))
				.padding(8.dp), textColor = color, skillName = skill.title
		)
		Column(modifier = Modifier.padding(horizontal = 24.dp)) {
			// An empty milestone list leaves only the header.
			skill.pendingMilestones.forEach {
				MilestoneItem(it, onUiEvent)
			}
		}
	}
}
