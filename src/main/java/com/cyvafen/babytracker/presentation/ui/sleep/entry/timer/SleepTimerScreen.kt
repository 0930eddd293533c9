/*
 * Builds the sleep-timer entry screen, with a stateful wrapper that connects a SleepTimerViewModel
 * to a stateless layout. The wrapper collects the view model's state and one-shot effects with
 * lifecycle awareness. It renders the state through SleepTimerContent and sends every user event
 * back as a UiAction through dispatchUiAction. Effects are translated into the caller's
 * onDataChanged and onTimerChange callbacks. Mood, notes and restart controls appear only once the
 * timer has recorded time and is paused.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry.timer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import com.cyvafen.babytracker.presentation.ui.components.TotalDuration
import com.cyvafen.babytracker.presentation.ui.components.UnderlineTextButton
import com.cyvafen.babytracker.presentation.ui.components.formatTime
import com.cyvafen.babytracker.presentation.ui.feed.components.RestartButton
import com.cyvafen.babytracker.presentation.ui.sleep.component.MoodSelector
import com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.effect.Effect
import com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.effect.UiState
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders the layout from a default UiState with no-op callbacks, so no view model is needed to
 * preview it.
 */
@Preview(showBackground = true)
@Composable
private fun SleepTimerScreenPreview() {
    // The arguments are positional and follow SleepTimerContent's parameter order: onToggleMode,
    // then state, then onUiAction.
    SleepTimerContent(
        { },
        UiState(),
        { }
    )
}

@Composable
fun SleepTimerScreen(
    viewModel: SleepTimerViewModel,
    onToggleMode: () -> Unit,
    onDataChanged: () -> Unit,
    onTimerChange: (Boolean) -> Unit,
) {
    // The state is re-read on each recomposition, and collection pauses while the lifecycle is
    // below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Null stands for "no effect yet", and the when below handles it as a no-op.
    val effect = viewModel.effect.collectAsStateWithLifecycle(initialValue = null).value

    SleepTimerContent(
        onToggleMode = onToggleMode,
        state = state,
        onUiAction = viewModel::dispatchUiAction
    )

    // Keyed on the effect value, so the block restarts only when a new, unequal effect arrives. An
    // effect equal to the previous one is therefore not delivered a second time.
    LaunchedEffect(effect) {
        when (effect) {
            is Effect.OnDataChange -> onDataChanged()
            is Effect.OnTimerChange -> onTimerChange(
                effect.isInProgress
            )

            null -> {}
        }
    }

    LaunchedEffect(Unit) {
        // Runs once on first composition, because the Unit key never changes. It is not repeated
        // on recomposition.
        viewModel.dispatchUiAction(UiAction.OnReObserve)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SleepTimerContent(
    onToggleMode: () -> Unit,
    state: UiState,
    onUiAction: (UiAction) -> Unit
) {
    // Captured here so the save handler can hide the keyboard that the notes field may have
    // opened.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The navigation-bar inset is applied first as bottom padding, and the 16dp padding is added
    // inside it. The content therefore clears the system bar and still keeps its own margin.
    Column(
        modifier = Modifier
            .padding(
                bottom = WindowInsets.navigationBarsIgnoringVisibility
                    .asPaddingValues()
                    .calculateBottomPadding()
            )
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Only the save button reflects state.isLoading.
            TimerButton(
                time = formatTime(state.sleepingTime),
                label = stringResource(id = UtilR.string.sleep_timer_label),
                icon = if (state.isSleeping) R.drawable.ic_timer_pause else R.drawable.ic_timer_play,
                color = Color(BabyTrackOption.Sleep.color),
                onClick = { onUiAction(UiAction.OnTimerToggle) }
            )
            // Separates the timer button from the duration column beside it.
            Spacer(Modifier.width(16.dp))
            Column {
                TotalDuration(state.sleepingTime)
                // The restart button appears only for a paused timer with recorded time. For
                // example, a sleepingTime of 0 hides it whether or not the timer is running.
                if (state.sleepingTime > 0L && !state.isSleeping) {
                    Spacer(Modifier.height(16.dp))
                    RestartButton(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                        onUiAction(UiAction.OnRestartTimer)
                    }
                    Spacer(Modifier.height(8.dp))
                }
            }
        }

        // Uses the same condition as the restart button, so mood and notes can only be edited
        // after the timer has been stopped with some time on it.
        if (state.sleepingTime > 0L && !state.isSleeping) {
            MoodSelector(
                textRes = R.string.mood_before_sleep_label,
                textStyle = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold),
                selectedMood = state.moodBeforeSleep,
            ) { onUiAction(UiAction.OnUpdateSleepMood(it)) }

            Spacer(Modifier.height(24.dp))

            NotesInputField(
                notes = state.notes,
                onNotesChange = { onUiAction(UiAction.OnNotesChange(it)) }
            )
        }

        Spacer(Modifier.height(16.dp))

        // The switch to manual entry is hidden while the timer runs. When it is shown, it is
        // disabled exactly when saving is disabled, because both read isSaveEnable().
        if (!state.isSleeping) {
            UnderlineTextButton(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                label = R.string.switch_manual_label,
                isSwitchDisable = !state.isSaveEnable(),
                onClick = onToggleMode
            )
        }

        Spacer(Modifier.height(8.dp))

        // The button's enabled state comes from isSaveEnable(), while isLoading only controls the
        // progress indicator.
        ProgressButton(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .height(50.dp)
                .fillMaxWidth(),
            label = stringResource(R.string.save_label),
            isLoading = state.isLoading,
            enabledColor = colorResource(UtilR.color.cyvafenMainShade5),
            enabled = state.isSaveEnable()
        ) {
            // The keyboard is hidden before the save action is dispatched, so it does not stay
            // open over the screen while the save proceeds.
            keyboardController?.hide()
            onUiAction(UiAction.OnSaveClick)
        }
    }
}
