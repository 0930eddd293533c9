/*
 * Shows a skill's milestones in Compose. The entry composable collects the view model's state with
 * lifecycle awareness, starts loading for the given skill, and hands the state to a stateless
 * content composable. The content stacks a loader or the milestone list under a fixed header and a
 * bottom button bar. Every user event leaves through the onUiAction callback rather than touching
 * the view model.
 */
package com.cyvafen.progress.milestones

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.progress.milestones.components.HeaderComponent
import com.cyvafen.progress.milestones.components.MilestonesListComponent
import com.cyvafen.progress.milestones.state.State
import com.cyvafen.progress.milestones.state.UiAction
import com.cyvafen.progress.milestones.state.previewData
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.ListLoader
import com.cyvafen.utilitiesandroid.compose.LoaderType

@Composable
internal fun SkillMilestonesScreen(
    skillId: Int,
    viewModel: SkillMilestonesViewModel,
    onUiAction: (UiAction) -> Unit
) {
    // Reading value makes this composable recompose on each new state; collection pauses while the
    // lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // Keyed on skillId, loading runs on first composition and again only when skillId changes,
    // which cancels the previous effect; plain recompositions do not reload.
    LaunchedEffect(skillId) { viewModel.loadSkillMilestones(skillId) }
    SkillMilestonesScreenContent(state = state, onUiAction = onUiAction)
}


@Composable
private fun SkillMilestonesScreenContent(
    state: State,
    onUiAction: (UiAction) -> Unit
) {
    // Box draws its children in declaration order, so the header and bottom bar are painted over
    // the list or loader.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White), contentAlignment = Alignment.TopStart) {
        if (state.loading) {
            // Top padding of 78dp clears the 70dp header plus 8dp of gap.
            ListLoader(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 78.dp, end = 16.dp),
                loaderType = LoaderType.Vertical
            ) { }
        } else {
            // Fills the whole Box, so the header and bottom bar overlap its top and bottom edges.
            MilestonesListComponent(
                modifier = Modifier.fillMaxSize(),
                list = state.milestones,
                babyName = state.babyName,
                birthDayDate = state.birthDayDate,
                onUiAction = onUiAction
            )
        }
        HeaderComponent(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .align(Alignment.TopCenter),
            title = state.title, areaId = state.areaId,
            onUiAction = onUiAction
        )
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter), shadowElevation = 8.dp, color = Color.White
        ) {
            // Clickable only while state.enableSaveButton is true; a click emits
            // UiAction.OnBackClicked.
            Button(
                onClick = { onUiAction(UiAction.OnBackClicked) },
                modifier = Modifier
                    .padding(horizontal = 32.dp, vertical = 16.dp)
                    .height(40.dp),
                enabled = state.enableSaveButton,
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.apple)),
            ) { Text(text = stringResource(id = R.string.back)) }
        }
    }
}

@Composable
@Preview
private fun SkillMilestonesScreenPreview() {
    // Uses previewData and a no-op callback, so the preview needs no view model.
    SkillMilestonesScreenContent(previewData) { }
}
