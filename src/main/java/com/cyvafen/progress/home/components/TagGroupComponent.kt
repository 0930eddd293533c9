/*
 * Renders one collapsible card for a skill tag: a header that toggles expansion, and below it
 * either a loading placeholder or the tag's skill list with an optional load-more button.
 * Expansion is driven by a MutableState<SkillTag> that the caller passes in, so only groups whose
 * tag equals its value are open. Selecting a new tag writes that state and then emits
 * SelectSkillTagClick, while collapsing only resets it to UNDEFINED and sends no action.
 */
package com.cyvafen.progress.home.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.model.skill.SkillsFilterStatusTag
import com.cyvafen.progress.R
import com.cyvafen.progress.home.state.UiAction
import com.cyvafen.progress.home.state.previewState
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * skills and isLoading carry no tag of their own; they appear only while this group's skillTag is
 * the selected value.
 */
@Composable
fun TagGroupComponent(
    showLoadMoreButton: Boolean,
    isLoading: Boolean,
    skillTag: SkillTag,
    skills: List<SkillsFilterStatusTag.Area.Skill>,
    currentArea: CyvafenArea,
    selectedTag: MutableState<SkillTag>,
    onUiAction: (UiAction) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TagGroupHeaderComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableOnce(onClick = {
                        if (selectedTag.value != skillTag) {
                            // Example: if another tag is selected, a tap here replaces the value,
                            // so that group collapses and this one expands in the same
                            // recomposition.
                            selectedTag.value = skillTag
                            // The action fires only on expansion, after the state write, so the
                            // caller learns which tag it should supply skills for.
                            onUiAction.invoke(UiAction.SelectSkillTagClick(skillTag))
                        } else {
                            // Example: with NOT_ANSWERED selected and skillTag NOT_ANSWERED, a
                            // second tap sets UNDEFINED and collapses the group without notifying
                            // the caller.
                            selectedTag.value = SkillTag.UNDEFINED
                        }
                    }),
                skillTag = skillTag,
                isExpanded = selectedTag.value == skillTag
            )
            AnimatedVisibility(visible = selectedTag.value == skillTag) {
                when {
                    // During the exit animation the selection has already changed, so this branch
                    // is false and the list, not the loader, fades out.
                    isLoading && selectedTag.value == skillTag -> SkillsLoaderComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .padding(8.dp),
                        itemCount = 3
                    )

                    else -> Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each skill gets the same shared selection state and callback, so its
                        // interactions flow through the one onUiAction handler.
                        skills.forEach {
                            SkillComponent(
                                skill = it,
                                currentArea = currentArea,
                                selectedTag = selectedTag,
                                onUiAction = onUiAction
                            )
                        }
                        // The load-more button sits inside the list branch, so it never appears
                        // while the loader is showing.
                        if (showLoadMoreButton) {
                            TextButton(onClick = {
                                onUiAction.invoke(UiAction.LoadMoreSkillsClick)
                            }) {
                                Text(
                                    text = stringResource(id = R.string.load_more)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun TagGroupComponentPreview() {
    // The empty trailing lambda discards every UiAction, so in the preview taps only change the
    // remembered selection.
    TagGroupComponent(
        showLoadMoreButton = previewState.showLoadMoreButton,
        isLoading = previewState.isLoadingSkills,
        skillTag = previewState.skillTags.first(),
        skills = previewState.skills,
        currentArea = CyvafenArea.PHYSICAL,
        selectedTag = remember { mutableStateOf(SkillTag.NOT_ANSWERED) }
    ) { }
}
