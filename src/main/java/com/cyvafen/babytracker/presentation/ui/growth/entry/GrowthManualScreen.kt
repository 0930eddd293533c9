/*
 * Renders the form for entering or editing a single growth record: date, weight, height, head
 * circumference and notes, plus a save button. GrowthManualScreen connects the view model to the
 * form. It collects the view model's state and one-shot effects, and passes the state into
 * GrowthManualScreenContent. Every user edit goes back to the view model as a UiAction. When the
 * view model emits OnDataChange, the screen calls the caller's onDataChanged callback.
 * GrowthManualScreenContent depends only on its parameters, so the preview can render it with a
 * hand-built UiState and a no-op action handler.
 */
package com.cyvafen.babytracker.presentation.ui.growth.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.RegexUtils
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.DateTimePicker
import com.cyvafen.babytracker.presentation.ui.components.NotesInputField
import com.cyvafen.babytracker.presentation.ui.components.ToastMessage
import com.cyvafen.babytracker.presentation.ui.growth.entry.component.SizeInput
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.Effect
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction.OnDefaultSelection
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction.OnHeadCircumferenceChange
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction.OnHeightChange
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction.OnNotesChange
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction.OnSaveClick
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction.OnStartDateChange
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction.OnUnitSystemChange
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction.OnWeightChange
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiState
import com.cyvafen.babytracker.utils.extension.isSymbolMetricSystem
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.cyvafen.RegexUtils.sanitizeToFloatString

@Composable
fun GrowthManualScreen(
    viewModel: GrowthManualViewModel,
    isEditMode: Boolean,
    isMetricSystem: Boolean,
    onDataChanged: () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The effect flow has no current value of its own, so null is used until the first emission;
    // the LaunchedEffect below treats null as nothing to handle.
    val effect by viewModel.effect.collectAsStateWithLifecycle(initialValue = null)
    val onUiAction = viewModel::dispatchUiAction
    // The formatter is built on every recomposition from state.language. The month abbreviation
    // therefore follows the language held in state, not the device locale.
    val shortDateFormat = SimpleDateFormat("dd MMM yyyy", Locale(state.language))
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so this runs once when the screen enters composition. Only a new entry gets
    // today's date and the caller's unit system as defaults; edit mode dispatches nothing here.
    LaunchedEffect(Unit) {
        if (!isEditMode) onUiAction(OnDefaultSelection(Calendar.getInstance(), isMetricSystem))
    }

    GrowthManualScreenContent(snackbarHostState, shortDateFormat, state, onUiAction)

    // Re-runs whenever the collected effect value changes. Only OnDataChange is forwarded to the
    // caller; any other effect, or null, is ignored here.
    LaunchedEffect(effect) {
        if (effect == Effect.OnDataChange) {
            onDataChanged()
        }
    }
}

/**
 * Holds no state of its own: it draws whatever UiState it is given and sends every interaction
 * through onUiAction.
 */
@Composable
private fun GrowthManualScreenContent(
    snackbarHostState: SnackbarHostState,
    displayDateFormat: SimpleDateFormat,
    state: UiState,
    onUiAction: (UiAction) -> Unit,
) {
    val eventLogger: IEventLogger? = LocalEventLogger.current
    val localKeyboardController = LocalSoftwareKeyboardController.current

    // Logs the entry view once each time this content enters composition. With no logger provided,
    // nothing is logged.
    LaunchedEffect(Unit) {
        logTrackerEntryLogView(eventLogger)
    }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        DateTimePicker(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            babyBirthday = state.babyBirthday,
            label = stringResource(id = R.string.baby_tracker_date),
            date = state.startDate,
            isDateAndTime = false,
            onDateChange = { selectedDateTime -> onUiAction(OnStartDateChange(selectedDateTime)) },
            dateFormatter =  displayDateFormat,
            isStartDate = true,
        )

        // Each typed amount is passed through sanitizeToFloatString before it reaches the view
        // model. A unit pick is reduced to a single boolean via isSymbolMetricSystem, so the view
        // model learns only whether the chosen symbol is metric, not which field changed.
        SizeInput(
            label = R.string.weight_label,
            unitList = listOf(
                stringResource(id = R.string.kg_label),
                stringResource(id = R.string.lb_label)
            ),
            amount = state.weight,
            onAmountChange = { onUiAction(OnWeightChange(it.sanitizeToFloatString())) },
            unit = state.weightUnit,
            onUnitChange = { onUiAction(OnUnitSystemChange(it.isSymbolMetricSystem())) },
            keyboardType = KeyboardType.Decimal
        )

        // Height uses the same metric/imperial boolean as weight; choosing cm or in here
        // dispatches the same OnUnitSystemChange action.
        SizeInput(
            label = R.string.height_label,
            unitList = listOf(
                stringResource(R.string.cm_label),
                stringResource(R.string.in_label)
            ),
            amount = state.height,
            onAmountChange = { onUiAction(OnHeightChange(it.sanitizeToFloatString())) },
            unit = state.heightUnit,
            onUnitChange = { onUiAction(OnUnitSystemChange(it.isSymbolMetricSystem())) },
            keyboardType = KeyboardType.Decimal
        )

        // Head circumference shares the cm/in list and the unit-system action with height.
        SizeInput(
            label = R.string.baby_tracker_input_head_circumference,
            unitList = listOf(
                stringResource(R.string.cm_label),
                stringResource(R.string.in_label)
            ),
            amount = state.headCircumference,
            onAmountChange = {
                onUiAction(OnHeadCircumferenceChange(it.sanitizeToFloatString()))
            },
            unit = state.headCircumferenceUnit,
            onUnitChange = { onUiAction(OnUnitSystemChange(it.isSymbolMetricSystem())) },
            keyboardType = KeyboardType.Decimal
        )

        NotesInputField(
            notes = state.notes,
            onNotesChange = { onUiAction(OnNotesChange(it)) }
        )

        // Whether the button is clickable and whether it shows progress both come from state, so
        // the view model controls when saving is possible.
        ProgressButton(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .height(50.dp)
                .fillMaxWidth(),
            label = stringResource(id = R.string.save_label),
            isLoading = state.isLoading,
            enabled = state.isSaveEnabled,
            enabledColor = colorResource(id = UtilitiesR.color.cyvafenMainShade5),
            onClickListener = {
                localKeyboardController?.hide()
                onUiAction(OnSaveClick(state.trackId))
            }
        )

        Spacer(Modifier.height(8.dp))
    }
    // Sits outside the scrolling column and is shown for as long as state.isError stays true.
    if (state.isError) {
        ToastMessage(message = stringResource(id = R.string.add_entry_error))
    }
}

/**
 * Logs the view event to both providers, tagging it with the Growth entry type so it can be told
 * apart from other tracker entry screens.
 */
private fun logTrackerEntryLogView(eventLogger: IEventLogger?) {
    eventLogger?.logView(
        event = AnalyticEvent.S_BABY_TRACKER_ENTRY_LOG,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Growth.typeName),
    )
}

/**
 * Uses a formatter that also shows hours and minutes, the current time as the start date, English
 * as the language, and an action handler that does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun GrowthManualScreenPreview() {
    GrowthManualScreenContent(
        snackbarHostState = SnackbarHostState(),
        displayDateFormat = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US),
        state = UiState(
            startDate = Calendar.getInstance(),
            language = "en"
        ),
        onUiAction = { }
    )
}
