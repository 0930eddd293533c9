/*
 * Lays out one TagGroupComponent for each tag, in list order, inside a start-aligned column. Every
 * group gets the same flags, skills, area, callback and the one shared selectedTag state. Only the
 * tag differs between groups.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.model.skill.SkillsFilterStatusTag
import com.cyvafen.progress.home.state.UiAction
import com.cyvafen.progress.home.state.previewState

@Preview
@Composable
private fun SkillsTagsComponentPreview() {
    // remember keeps this state across preview recompositions, starting at NOT_ANSWERED.
    val state = remember { mutableStateOf(SkillTag.NOT_ANSWERED) }
    SkillsTagsComponent(
        previewState.showLoadMoreButton,
        previewState.isLoadingSkills,
        previewState.skillTags,
        previewState.skills,
        CyvafenArea.PHYSICAL,
        state
    ) { }
}

/**
 * selectedTag arrives as a MutableState the caller owns, so each group can both read and write it.
 */
@Composable
fun SkillsTagsComponent(
    showLoadMoreButton: Boolean,
    isLoading: Boolean,
    tags: List<SkillTag>,
    skills: List<SkillsFilterStatusTag.Area.Skill>,
    currentArea: CyvafenArea,
    selectedTag: MutableState<SkillTag>,
    onUiAction: (UiAction) -> Unit
) {
    Column(
        modifier = Modifier, horizontalAlignment = Alignment.Start
    ) {
        // An empty tags list leaves the column empty. Duplicate tags produce duplicate groups,
        // because nothing here filters or keys them.
        tags.forEach { tag ->
            TagGroupComponent(
                showLoadMoreButton,
                isLoading,
                tag,
                skills,
                currentArea,
                selectedTag,
                onUiAction
            )
        }
    }
}
