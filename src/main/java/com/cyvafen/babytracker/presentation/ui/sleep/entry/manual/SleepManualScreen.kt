/*
 * Renders the manual sleep-entry form and connects it to SleepManualViewModel. SleepManualScreen
 * collects the view model's state and its one-shot effects, builds a date formatter for the
 * state's language, and hands both to the stateless SleepManualScreenContent together with a
 * dispatch callback. Every control in the content reports user input as a UiAction, which goes
 * back to the view model, and the next state flows down again as parameters. When the effect
 * stream emits OnDataChange, the screen calls onDataChanged. The preview composes the content with
 * fixed state and no-op callbacks.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry.manual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.DateTimePicker
import com.cyvafen.babytracker.presentation.ui.components.Duration
import com.cyvafen.babytracker.presentation.ui.components.NotesInputField
import com.cyvafen.babytracker.presentation.ui.components.ToastMessage
import com.cyvafen.babytracker.presentation.ui.components.UnderlineTextButton
import com.cyvafen.babytracker.presentation.ui.sleep.component.MoodSelector
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.effect.Effect
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.effect.UiState
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import timber.log.Timber

@Composable
fun SleepManualScreen(
    viewModel: SleepManualViewModel,
    isEditMode: Boolean,
    onToggleMode: () -> Unit,
    onDataChanged: () -> Unit,
) {
    val uiState = viewModel.state.collectAsStateWithLifecycle().value
    // Effects start as null, so the effect handler below does nothing until the view model emits
    // its first value.
    val effect = viewModel.effect.collectAsStateWithLifecycle(initialValue = null).value
    // The formatter is recreated on every recomposition. Because it uses uiState.language, month
    // names follow the stored language, while the pattern itself always gives day, short month,
    // year and 24-hour time.
    val dateFormatter = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale(uiState.language))
    // remember keeps one host state across recompositions instead of making a new one each time.
    val snackbarHostState = remember { SnackbarHostState() }

    // A new entry starts at the current time
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once each time the screen enters composition. In
        // edit mode the start date in the state is left untouched.
        if (!isEditMode) {
            viewModel.dispatchUiAction(UiAction.OnUpdateStartDate(startDate = Calendar.getInstance()))
        }
    }
    SleepManualScreenContent(
        snackbarHostState = snackbarHostState,
        dateFormatter = dateFormatter,
        isEditMode = isEditMode,
        onToggleMode = onToggleMode,
        uiState = uiState,
        onUiAction = viewModel::dispatchUiAction
    )

    // The effect is keyed on the collected value, so it restarts only when a different effect
    // value arrives. It forwards only OnDataChange.
    LaunchedEffect(key1 = effect) {
        if (effect == Effect.OnDataChange) {
            onDataChanged()
        }
    }
}

@Composable
private fun SleepManualScreenContent(
    snackbarHostState: SnackbarHostState,
    dateFormatter: SimpleDateFormat,
    isEditMode: Boolean,
    onToggleMode: () -> Unit,
    uiState: UiState,
    onUiAction: (UiAction) -> Unit
) {
    // The controller can be null when no software keyboard is available, which is why it is called
    // with ?. in the save handler.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Logs the start date every time this column recomposes.
        Timber.tag("Sleep:value").d(uiState.startDate.toString())
        // The start picker receives the end date as its other bound.
        DateTimePicker(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            babyBirthday = uiState.babyBirthday,
            label = stringResource(id = R.string.start_label),
            date = uiState.startDate,
            onDateChange = { date ->
                onUiAction(UiAction.OnUpdateStartDate(date))
            },
            dateFormatter = dateFormatter,
            isStartDate = true,
            otherDate = uiState.endDate
        )

        // Each picker gets the other bound through otherDate, and isStartDate tells it which side of
        // the range it edits; here that bound is the start date.
        DateTimePicker(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            babyBirthday = uiState.babyBirthday,
            label = stringResource(id = R.string.end_label),
            date = uiState.endDate,
            onDateChange = { date ->
                onUiAction(UiAction.OnUpdateEndDate(date))
            }, dateFormatter = dateFormatter,
            isStartDate = false,
            otherDate = uiState.startDate
        )
        // Duration is built from the two dates. Any change it reports is sent back as
        // OnDurationChange rather than kept locally.
        Duration(
            startDate = uiState.startDate,
            endDate = uiState.endDate,
            onDurationChange = { onUiAction(UiAction.OnDurationChange(it)) },
        )
        MoodSelector(
            modifier = Modifier.padding(start = 8.dp),
            textRes = R.string.mood_before_sleep_label,
            textStyle = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.SemiBold),
            selectedMood = uiState.moodBeforeSleep,
            onMoodSelected = { onUiAction(UiAction.OnUpdateSleepMood(it)) }
        )
        NotesInputField(
            notes = uiState.notes,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp),
            onNotesChange = { onUiAction(UiAction.OnNotesChange(it)) }
        )
        // The switch to timer mode is offered only for new entries. It is disabled whenever saving
        // is disabled, because it is passed the negation of isSaveEnable().
        if (!isEditMode) {
            UnderlineTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                label = R.string.switch_to_timer_label,
                onClick = onToggleMode,
                isSwitchDisable = !uiState.isSaveEnable()
            )
        }
        // The button is enabled by the same isSaveEnable() check, and it shows progress while
        // uiState.isLoading is true.
        ProgressButton(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .height(50.dp)
                .fillMaxWidth(),
            label = stringResource(id = R.string.save_label),
            enabledColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5),
            enabled = uiState.isSaveEnable(),
            isLoading = uiState.isLoading
        ) {
            // The keyboard is hidden first, so it does not stay open over the form, and then the
            // save action is sent with the state's trackId.
            keyboardController?.hide()
            onUiAction(UiAction.OnSaveClick(uiState.trackId))
        }
    }

    // The toast sits outside the Column and is composed on every recomposition for as long as
    // isError stays true.
    if (uiState.isError) {
        ToastMessage(message = stringResource(R.string.add_entry_error))
    }
}

@Composable
@Preview(showBackground = true)
private fun SleepManualScreenPreview() {
    // Outside a real screen, a plain, unremembered host state is enough for the preview.
    val snackbarHostState = SnackbarHostState()
    SleepManualScreenContent(
        snackbarHostState = snackbarHostState,
        dateFormatter = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US),
        isEditMode = false,
        onToggleMode = {},
        uiState = UiState(language = "en", babyBirthday = Calendar.getInstance(), startDate = Calendar.getInstance()),
        onUiAction = {}
    )
}
