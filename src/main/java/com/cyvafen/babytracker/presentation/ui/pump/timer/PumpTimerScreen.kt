/*
 * Draws the pumping timer from the view model's state and sends each user input back as a UiAction
 * through dispatchUiAction. PumpTimerScreen collects the state and the one-off effects, passes the
 * state to PumpTimerContent, and forwards each effect to the caller's callbacks. PumpTimerContent
 * holds no state of its own; it only reads UiState and emits actions. Each time the screen enters
 * composition, it sends the unit default before the re-observe action. Typed amounts go through
 * sanitizeToFloatString before they reach the view model.
 */
package com.cyvafen.babytracker.presentation.ui.pump.timer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.RegexUtils.sanitizeToFloatString
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.NotesInputField
import com.cyvafen.babytracker.presentation.ui.components.TimerButton
import com.cyvafen.babytracker.presentation.ui.components.UnderlineTextButton
import com.cyvafen.babytracker.presentation.ui.components.UnitSelector
import com.cyvafen.babytracker.presentation.ui.components.formatTime
import com.cyvafen.babytracker.presentation.ui.feed.components.InputValueAndUnit
import com.cyvafen.babytracker.presentation.ui.feed.components.RestartButton
import com.cyvafen.babytracker.presentation.ui.pump.timer.effect.Effect
import com.cyvafen.babytracker.presentation.ui.pump.timer.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.pump.timer.effect.UiState
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The pumping timer sheet's body: a timer per breast, then (once both are paused) the amounts,
 * notes and save, as PumpTimerSheet lays it out under its header.
 */
@Composable
fun PumpTimerScreen(
    model: PumpTimerViewModel,
    isMetricSystem: Boolean,
    onDataChange: () -> Unit,
    toggleMetric: () -> Unit,
    onTimerChange: (Boolean) -> Unit,
) {
    // Collection is tied to the lifecycle. With the default minimum state of STARTED, updates stop
    // while the screen is in the background and resume when it returns.
    val state by model.state.collectAsStateWithLifecycle()
    // effect reads null until the flow emits its first effect, which is why the when below needs a
    // null branch.
    val effect by model.effect.collectAsStateWithLifecycle(null)
    // The view model's dispatchUiAction is passed as a bound reference, so every action from the
    // content goes straight to it. The mode toggle goes to the caller instead.
    PumpTimerContent(state = state, onToggleMode = toggleMetric, onUiAction = model::dispatchUiAction)

    // Once per entry into composition: the unit follows the tracker's system and the running
    // timers are observed again.
    LaunchedEffect(Unit) {
        // The default unit is sent before OnReObserve, so the unit is chosen before the running
        // timers are observed again.
        model.dispatchUiAction(UiAction.OnDefaultSelection(isMetricSystem))
        model.dispatchUiAction(UiAction.OnReObserve)
    }

    // Keyed on the effect value, this block reruns only when effect changes to a value that is not
    // equal to the last one. Each new effect then calls exactly one of the caller's callbacks.
    LaunchedEffect(effect) {
        when (val newEffect = effect) {
            is Effect.OnDataChange -> onDataChange()
            is Effect.OnTimerChange -> onTimerChange(newEffect.isInProgress)
            // This branch matches the initial null value, before the view model has emitted
            // anything.
            null -> Unit
        }
    }
}

@Composable
private fun PumpTimerContent(state: UiState, onToggleMode: () -> Unit, onUiAction: (UiAction) -> Unit) {
    // The controller can be null, which is why the save click calls hide with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // This is true while either side runs. It hides both the amounts block and the switch to
    // manual entry.
    val isTiming = state.isPumpingLeft || state.isPumpingRight
    Column(
        modifier = Modifier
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
            // The icon shows pause while the left side runs and play while it is stopped. The
            // click only sends OnLeftTimerToggle, and the view model decides whether to start or
            // pause.
            TimerButton(
                time = formatTime(state.leftPumpingTime),
                label = stringResource(id = R.string.left_breast_abbreviation),
                icon = if (state.isPumpingLeft) R.drawable.ic_timer_pause else R.drawable.ic_timer_play,
                color = Color(BabyTrackOption.Pump.color),
                onClick = { onUiAction(UiAction.OnLeftTimerToggle) }
            )
            // Mirrors the left button for the right side, using the same Pump color so both sides
            // look alike.
            TimerButton(
                time = formatTime(state.rightPumpingTime),
                label = stringResource(id = R.string.right_breast_abbreviation),
                icon = if (state.isPumpingRight) R.drawable.ic_timer_pause else R.drawable.ic_timer_play,
                color = Color(BabyTrackOption.Pump.color),
                onClick = { onUiAction(UiAction.OnRightTimerToggle) }
            )
        }
        // Amounts, notes and restart are asked for only once time is recorded and both sides are
        // paused.
        if (state.totalDuration > 0 && !isTiming) {
            // Shown only in the paused state with recorded time, so a restart cannot interrupt a
            // running side.
            RestartButton(onClick = { onUiAction(UiAction.OnRestart) })
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.amount_label),
                    style = Typography.proximaNovaWithWeight(16, FontWeight.Bold)
                )
                // The weighted spacer takes the row's free width and pushes the unit selector to
                // the end.
                Spacer(modifier = Modifier.weight(1f))
                // The selector reports the chosen unit, and the view model stores it. Both amount
                // fields then show state.feedUnit as their unit.
                UnitSelector(unit = state.feedUnit) { onUiAction(UiAction.UpdateFeedUnit(it)) }
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each edit is cleaned by sanitizeToFloatString before UpdateAmountLeft. The field
                // always shows state.amountLeft, so it shows whatever the view model keeps, not
                // the raw keystrokes.
                InputValueAndUnit(
                    titleAnchor = R.string.left_breast_abbreviation,
                    value = state.amountLeft,
                    onValueChanged = { onUiAction(UiAction.UpdateAmountLeft(it.sanitizeToFloatString())) },
                    extraInfo = state.feedUnit,
                    keyboardType = KeyboardType.Decimal
                )
                // Works like the left field, but with a 4dp start padding that separates the two
                // inputs in the row.
                InputValueAndUnit(
                    modifier = Modifier.padding(start = 4.dp),
                    titleAnchor = R.string.right_breast_abbreviation,
                    value = state.amountRight,
                    onValueChanged = { onUiAction(UiAction.UpdateAmountRight(it.sanitizeToFloatString())) },
                    extraInfo = state.feedUnit,
                    keyboardType = KeyboardType.Decimal
                )
            }
            // Notes are sent as typed, with no filtering, unlike the amounts.
            NotesInputField(
                notes = state.notes,
                onNotesChange = { onUiAction(UiAction.UpdateNotes(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp)
            )
        }
        // This depends only on no side running, not on recorded time. For example, a fresh screen
        // with totalDuration 0 shows the manual switch but no amounts.
        if (!isTiming) {
            UnderlineTextButton(
                label = R.string.switch_manual_label,
                onClick = { onToggleMode() },
                isSwitchDisable = false
            )
        }
        // The save button is always present. Whether it is enabled and whether it shows loading
        // come only from the state. On click, the keyboard is hidden before OnSaveClick so an open
        // decimal keyboard closes first.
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
                keyboardController?.hide()
                onUiAction(UiAction.OnSaveClick)
            }
        )
    }
}
