/*
 * Composable form for logging a bottle feed by hand: start and end date pickers, a duration field,
 * a feed type choice, an amount with unit, notes and a save button. It reads everything from the
 * view model's state and sends every edit back as a UiAction through a single dispatcher; the view
 * model then produces the next state, and the form recomposes with it. A separate effect stream
 * tells the caller when data has changed. For a new entry, default values are requested once, on
 * first composition, using the current time and the caller's unit system.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.RegexUtils
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.AmountWithUnitSelector
import com.cyvafen.babytracker.presentation.ui.components.DateTimePicker
import com.cyvafen.babytracker.presentation.ui.components.Duration
import com.cyvafen.babytracker.presentation.ui.components.NotesInputField
import com.cyvafen.babytracker.presentation.ui.components.ToastMessage
import com.cyvafen.babytracker.presentation.ui.feed.bottle.BottleFeedViewModel
import com.cyvafen.babytracker.presentation.ui.feed.bottle.effect.Effect
import com.cyvafen.babytracker.presentation.ui.feed.bottle.effect.UiAction
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.babytracker.FeedSubtype
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.cyvafen.RegexUtils.sanitizeToFloatString

/**
 * Renders the form as a new metric entry, with the view model supplied by hiltViewModel and a
 * data-changed callback that does nothing.
 */
@Preview(showBackground = true)
@Composable
fun BottleManualScreenPreview() {
    val model: BottleFeedViewModel = hiltViewModel()
    BottleManualScreen(isMetricSystem = true, onDataChanged = {}, isEditMode = false, viewModel = model)
}

/**
 * isEditMode only decides whether defaults are requested on entry. isMetricSystem is only
 * forwarded with that default request. onDataChanged is invoked after the view model emits an
 * OnDataChange effect.
 */
@Composable
fun BottleManualScreen(
    isMetricSystem: Boolean,
    onDataChanged: () -> Unit,
    isEditMode: Boolean,
    viewModel: BottleFeedViewModel,
) {
    // Reading value here means any new state from the view model recomposes the whole form, and
    // collection pauses while the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // Null is the initial value, so no effect is seen until the view model emits one; after that,
    // the latest emitted effect is held.
    val effectFlow = viewModel.effect.collectAsStateWithLifecycle(null).value

    // A method reference, so every child callback below feeds the same view-model entry point.
    val dispatch = viewModel::dispatchUiAction

    // The pattern gives day, abbreviated month, four-digit year and 24-hour time, with month names
    // in the language held in state; both date pickers share this formatter.
    val dateFormatter = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale(state.language))
    val keyboard = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so it runs when the screen enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        // In edit mode no default action is sent, so the form shows whatever the state already
        // holds.
        if (!isEditMode) {
            dispatch(
                UiAction.OnDefaultSelection(
                    Calendar.getInstance(),
                    isMetricSystem
                )
            )
        }
    }

    // Scrolls vertically so every field stays reachable on small screens. Inside it, amount text
    // passes through sanitizeToFloatString before dispatch, and a type choice is wrapped in a
    // one-element list. The save button hides the keyboard before dispatching OnSaveClick with
    // state.trackId, is enabled by isSaveEnable and shows progress while isLoading is true.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Start Date
        DateTimePicker(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            babyBirthday = state.babyBirthday,
            label = stringResource(R.string.start_label),
            date = state.startDate,
            onDateChange = { dispatch(UiAction.OnStartDateChange(it)) },
            dateFormatter = dateFormatter,
            isStartDate = true,
            otherDate = state.endDate
        )

        // End Date
        DateTimePicker(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            babyBirthday = state.babyBirthday,
            label = stringResource(R.string.end_label),
            date = state.endDate,
            onDateChange = { dispatch(UiAction.OnEndDateChange(it)) },
            dateFormatter = dateFormatter,
            isStartDate = false,
            otherDate = state.startDate
        )

        // Duration
        Duration(
            startDate = state.startDate,
            endDate = state.endDate,
            onDurationChange = { dispatch(UiAction.OnDurationChange(it)) }
        )

        // Type
        TypeSelector(
            label = stringResource(R.string.type_label),
            options = listOf(
                stringResource(R.string.feed_breast_milk_label) to FeedSubtype.BREAST_MILK.value,
                stringResource(R.string.feed_formula_label) to FeedSubtype.FORMULA.value,
                stringResource(R.string.feed_other_label) to FeedSubtype.OTHER.value
            ),
            selectedTypes = state.selectedType,
            onTypeSelected = { dispatch(UiAction.OnTypeSelected(listOf(it))) }
        )

        // Amount & Unit
        AmountWithUnitSelector(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
            amount = state.amount,
            onAmountChange = {
                dispatch(
                    UiAction.OnAmountChange(it.sanitizeToFloatString())
                )
            },
            unit = state.unit,
            onUnitChange = { dispatch(UiAction.OnUnitChange(it)) },
        )

        // Notes
        NotesInputField(
            notes = state.notes,
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
            onNotesChange = {
                dispatch(UiAction.OnNotesChange(it))
            }
        )

        // Save Button
        ProgressButton(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .height(50.dp)
                .fillMaxWidth(),
            label = stringResource(R.string.save_label),
            enabledColor = colorResource(color.cyvafenMainShade5),
            isLoading = state.isLoading,
            enabled = state.isSaveEnable(),
            onClickListener = {
                keyboard?.hide()
                dispatch(UiAction.OnSaveClick(state.trackId))
            }
        )
    }

    // Placed outside the Column, so the toast is composed on every recomposition while isError
    // stays true, independent of scrolling.
    if (state.isError) {
        ToastMessage(stringResource(R.string.add_entry_error))
    }

    // Restarts whenever the collected effect changes; if an equal effect is emitted twice in a
    // row, the key does not change and onDataChanged runs only once.
    LaunchedEffect(effectFlow) {
        // Only OnDataChange reaches the caller; any other effect type is ignored by this screen.
        if (effectFlow is Effect.OnDataChange) {
            onDataChanged()
        }
    }
}
