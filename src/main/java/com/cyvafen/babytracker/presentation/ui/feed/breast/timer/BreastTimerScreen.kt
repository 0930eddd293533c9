/*
 * Drives a breastfeeding timer screen with a total duration, separate left and right breast
 * timers, and a save button. BreastTimerScreen collects the view model's state and one-shot
 * effects with lifecycle awareness. It passes the state down to the stateless BreastTimerContent,
 * which reports every user interaction back as a UiAction through dispatchUiAction. Once timing is
 * stopped with a nonzero total, the content also offers restart, last-breast selection and notes.
 * Effects coming back from the view model are forwarded to the caller's onDataChanged and
 * onTimerChange callbacks, and a preview renders the content with a default UiState and no-op
 * callbacks.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.timer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.NotesInputField
import com.cyvafen.babytracker.presentation.ui.components.TimerButton
import com.cyvafen.babytracker.presentation.ui.components.UnderlineTextButton
import com.cyvafen.babytracker.presentation.ui.components.formatTime
import com.cyvafen.babytracker.presentation.ui.feed.breast.component.LastBrestSelector
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.effect.Effect
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.effect.UiState
import com.cyvafen.babytracker.presentation.ui.feed.components.RestartButton
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun BreastTimerScreen(
    onToggleMode: () -> Unit,
    viewModel: BreastTimerViewModel,
    onDataChanged: () -> Unit,
    onTimerChange: (Boolean) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The effect flow starts from null, so before the first emission the when below takes its null
    // branch and does nothing.
    val effect by viewModel.effect.collectAsStateWithLifecycle(null)
    // Passing dispatchUiAction as a method reference keeps BreastTimerContent free of any view
    // model dependency, which is what lets the preview call it with plain lambdas.
    BreastTimerContent(
        onToggleMode = onToggleMode,
        state = state,
        onUiAction = viewModel::dispatchUiAction
    )

    // Keyed on Unit, this dispatches OnReObserve once each time the screen enters composition, not
    // on every recomposition; leaving and re-entering composition sends it again.
    LaunchedEffect(Unit) {
        viewModel.dispatchUiAction(UiAction.OnReObserve)
    }

    // Keyed on the effect value, so the block restarts only when a newly collected effect differs
    // from the previous one, and each distinct effect triggers its callback once.
    LaunchedEffect(effect) {
        when (val newEffect = effect) {
            is Effect.OnDataChange -> onDataChanged()
            is Effect.OnTimerChange -> onTimerChange(newEffect.isInProgress)
            null -> Unit
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BreastTimerContent(
    onToggleMode: () -> Unit,
    state: UiState,
    onUiAction: (UiAction) -> Unit
) {
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .padding(bottom = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding())
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = formatTime(state.totalDuration),
            style = Typography.proximaNovaWithWeight(36, FontWeight.Bold)
        )
        Text(
            text = stringResource(id = R.string.total_duration_label),
            style = Typography.proximaNovaWithWeight(12, FontWeight.Normal)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Each side shows a pause icon while that side is running and a play icon otherwise; a
            // tap only sends the toggle action, and the view model decides what running state
            // results.
            TimerButton(
                time = formatTime(state.leftBreastTime),
                label = stringResource(id = R.string.left_breast_abbreviation),
                icon = if (state.isBreastingLeft) R.drawable.ic_timer_pause else R.drawable.ic_timer_play,
                color = Color(BabyTrackOption.Feed.color),
                onClick = { onUiAction(UiAction.OnLeftTimerToggle) }
            )
            TimerButton(
                time = formatTime(state.rightBreastTime),
                label = stringResource(id = R.string.right_breast_abbreviation),
                icon = if (state.isBreastingRight) R.drawable.ic_timer_pause else R.drawable.ic_timer_play,
                color = Color(BabyTrackOption.Feed.color),
                onClick = { onUiAction(UiAction.OnRightTimerToggle) }
            )
        }
        // The restart, last-breast and notes controls appear only after some time was recorded and
        // both sides are paused: a total of 0 hides them, and so does either side running.
        if (state.totalDuration > 0 && !state.isBreastingLeft && !state.isBreastingRight) {
            RestartButton(onClick = { onUiAction(UiAction.OnRestartTimer) })
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                    text = stringResource(id = R.string.last_breastfed_label),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold)
                )
                Spacer(modifier = Modifier.weight(1f))
                // Choosing a breast here sends OnUpdateLastBreastFeed with the chosen value; the
                // selector shows whatever lastBreastUsed the state holds.
                LastBrestSelector(
                    unit = state.lastBreastUsed,
                    onUnitChange = { onUiAction(UiAction.OnUpdateLastBreastFeed(it)) }
                )
            }
            NotesInputField(
                notes = state.notes,
                onNotesChange = { onUiAction(UiAction.OnUpdateNotes(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp)
            )
        }
        // Switching to manual entry is offered only while no timer runs, even when the total is
        // still 0.
        if (!state.isBreastingLeft && !state.isBreastingRight) {
            UnderlineTextButton(
                label = R.string.switch_manual_label,
                onClick = { onToggleMode() },
                isSwitchDisable = false
            )
        }
        // Loading and enabled states both come from UiState, so the view model alone controls when
        // saving is possible and when a spinner shows.
        ProgressButton(
            label = stringResource(id = R.string.save_label),
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .height(50.dp)
                .fillMaxWidth(),
            isLoading = state.isLoading,
            enabledColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5),
            enabled = state.isSaveEnable,
            onClickListener = {
                localSoftwareKeyboardController?.hide()
                onUiAction(UiAction.OnSaveClick)
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun BreastTimerScreenPreview() {
    BreastTimerContent(
        {},
        UiState(),
        {}
    )
}
