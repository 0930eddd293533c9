/*
 * Draws the milestone update screen from the view model's state and sends every user action up as
 * a UiEvent. The public entry collects the state flow and passes it to a stateless content
 * function, which stacks the header, a list area and the save button. The list area shows a
 * spinner while loading and the skill sections otherwise. The screen keeps no state of its own;
 * saving is only reported through onUiEvent.
 */
package com.cyvafen.milestones.update.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.milestones.R
import com.cyvafen.milestones.UiEvent
import com.cyvafen.milestones.update.UpdateMilestonesViewModel
import com.cyvafen.milestones.update.v2.item.MilestonesHeader
import com.cyvafen.milestones.update.v2.item.SkillSectionComponent
import com.cyvafen.milestones.update.v2.state.UiState
import com.cyvafen.utilitiesandroid.compose.ProgressButton

@Composable
fun UpdateMilestonesScreen(viewModel: UpdateMilestonesViewModel, onUiEvent: (UiEvent) -> Unit) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so a
    // hidden screen does not recompose on new states.
    val state by viewModel.state.collectAsStateWithLifecycle()
    UpdateMilestonesScreenContent(state, onUiEvent)
}

/**
 * The header with its close button, then one section per skill with its pending milestones; the
 * save button stays at the bottom and is enabled once at least one milestone is answered.
 */
@Composable
private fun UpdateMilestonesScreenContent(state: UiState, onUiEvent: (UiEvent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        MilestonesHeader(onUiEvent)
        // weight(1f) makes the Box take whatever height the header and button leave, so a long
        // list scrolls inside it instead of pushing the button off screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // The spinner and the list never show together; while isLoading is true the skills are
            // not drawn at all.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Keying by id ties each section's composition to its skill when the list
                    // changes; duplicate ids in state.skills make LazyColumn throw.
                    items(state.skills, key = { it.id }) { skill ->
                        SkillSectionComponent(skill, onUiEvent)
                    }
                }
            }
        }
        // isLoading is fixed at false, so the button never shows its progress state; only enabled
        // follows the state.
        ProgressButton(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .fillMaxWidth()
                .height(50.dp),
            label = stringResource(R.string.update_milestones_save_continue),
            isLoading = false,
            enabled = state.hasSkillsSelected,
            onClickListener = { onUiEvent(UiEvent.SaveMilestones) }
        )
    }
}
