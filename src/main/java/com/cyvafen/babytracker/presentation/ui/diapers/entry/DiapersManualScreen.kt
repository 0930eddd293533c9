/*
 * Builds the manual diaper-entry form: the stateful screen collects the view model's state, sends
 * every user change back as a UiAction, and reacts to one-shot effects, while a stateless content
 * composable lays out the form. For a new entry, a default selection with the current time is sent
 * once. A color-selected effect for lime, gray or red sets a dialog flag in the view model, and a
 * save effect calls saveData with the latest trackId and onSuccess. The preview renders only the
 * content, with a fixed state.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.DateTimePicker
import com.cyvafen.babytracker.presentation.ui.components.NotesInputField
import com.cyvafen.babytracker.presentation.ui.components.PoopColorDialog
import com.cyvafen.babytracker.presentation.ui.components.ToastMessage
import com.cyvafen.babytracker.presentation.ui.diapers.components.DiaperTypeSelector
import com.cyvafen.babytracker.presentation.ui.diapers.components.PoopColorSelector
import com.cyvafen.babytracker.presentation.ui.diapers.components.PoopConsistencySelector
import com.cyvafen.babytracker.presentation.ui.diapers.components.RashSelector
import com.cyvafen.babytracker.utils.enums.DiaperType
import com.cyvafen.babytracker.utils.enums.PoopColor
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.ProgressButton

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
fun DiapersManualScreen(
    modifier: Modifier = Modifier,
    isEditMode: Boolean,
    onSuccess: () -> Unit,
    viewModel: DiapersManualViewModel = hiltViewModel(),
) {
    // The screen recomposes on each new state emitted while the lifecycle is at least STARTED, and
    // .value reads the state current at that moment.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val onUiAction = viewModel::dispatchUiAction
    // The formatter is rebuilt on every recomposition in the locale from state.language, so a
    // language change re-renders the date text. The pattern gives day, abbreviated month, year,
    // then 24-hour time.
    val dateFormatter = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale(state.language))

    // Keyed on Unit, this runs once when the screen enters composition, not on recomposition. In
    // edit mode no default selection is sent.
    LaunchedEffect(Unit) {
        if (!isEditMode) onUiAction(UiAction.OnDefaultSelection(Calendar.getInstance()))
    }

    // Every emitted effect is handled, including one equal to the previous emission.
    LaunchedEffect(Unit) {
        viewModel.addEntryEffect.collect { effect ->
            when (effect) {
                is AddEntryEffect.OnColorSelected -> when (effect.poopColor) {
                    // Only these three colors open the dialog, and every other color is ignored
                    // here.
                    PoopColor.LIME,
                    PoopColor.GRAY,
                    PoopColor.RED -> viewModel.showPoopColorDialog(true)

                    else -> {}
                }

                // The state is read when the effect arrives, not as it was at first composition.
                is AddEntryEffect.OnSaveClicked -> viewModel.saveData(viewModel.state.value.trackId, onSuccess)

                else -> {}
            }
        }
    }
    // The dialog stays up while the state flag is true, and dismissing it clears the flag so it
    // disappears on the next recomposition.
    if (state.poopColorDialog) PoopColorDialog(
        onDismiss = { viewModel.showPoopColorDialog(false) },
    )
    DiapersManualContent(
        modifier,
        state,
        onUiAction,
        dateFormatter
    )
}

/**
 * Takes the state and a callback instead of the view model, so the preview can drive it directly.
 * The default onUiAction does nothing.
 */
@Composable
private fun DiapersManualContent(
    modifier: Modifier = Modifier,
    state: UiState,
    onUiAction: (UiAction) -> Unit = {},
    dateFormatter: SimpleDateFormat
) {
    // Padding is applied before verticalScroll, so the margins stay fixed while the content
    // scrolls inside them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The picker shows state.startDate through the shared formatter and reports each change as
        // UpdateStartDate.
        DateTimePicker(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            babyBirthday = state.babyBirthday,
            label = stringResource(R.string.date_time_label),
            date = state.startDate,
            onDateChange = { date -> onUiAction(UiAction.UpdateStartDate(date)) },
            dateFormatter = dateFormatter,
            isStartDate = true
        )
        DiaperTypeSelector(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            selectedType = state.diaperType,
        ) {
            onUiAction(UiAction.UpdateDiaperType(it))
        }
        HorizontalDivider(thickness = 1.dp, color = colorResource(UtilR.color.iron))
        // The consistency and color selectors appear only for Poop or Mixed diapers and animate in
        // or out when the type changes.
        AnimatedVisibility(state.diaperType == DiaperType.Poop || state.diaperType == DiaperType.Mixed) {
            Column {
                PoopConsistencySelector(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    consistency = state.poopConsistency,
                ) {
                    onUiAction(UiAction.UpdatePoopConsistency(it))
                }
                Spacer(modifier = Modifier.height(10.dp))
                HorizontalDivider(thickness = 1.dp, color = colorResource(UtilR.color.iron))
                PoopColorSelector(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    selectedIndex = state.poopColor,
                ) {
                    onUiAction(UiAction.UpdatePoopColor(it))
                }
                Spacer(modifier = Modifier.height(10.dp))
                HorizontalDivider(thickness = 1.dp, color = colorResource(UtilR.color.iron))
            }
        }
        RashSelector(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            option = state.rash,
            onOptionChange = { onUiAction(UiAction.UpdateRash(it)) }
        )
        HorizontalDivider(thickness = 1.dp, color = colorResource(UtilR.color.iron))
        NotesInputField(
            notes = state.notes.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            onNotesChange = { notes -> onUiAction(UiAction.UpdateNotes(notes)) }
        )
        // The enabled flag comes from state.isSaveEnable(), and isLoading switches the button to
        // its progress display.
        ProgressButton(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .height(50.dp)
                .fillMaxWidth(),
            label = stringResource(R.string.save_label),
            isLoading = state.isLoading,
            enabled = state.isSaveEnable(),
            enabledColor = colorResource(id = UtilR.color.cyvafenMainShade5),
        ) {
            // The click only dispatches OnSaveClick with the current trackId. saveData runs from
            // the effect collector above when an OnSaveClicked effect arrives.
            onUiAction(UiAction.OnSaveClick(state.trackId))
        }
    }
    // The toast sits outside the Column and shows for as long as state.isError stays true.
    if (state.isError) ToastMessage(message = stringResource(R.string.add_entry_error))
}

@Preview(showBackground = true)
@Composable
private fun DiapersManualScreenPreview() {
    // The Poop type makes the consistency and color section visible, and a fixed US-locale
    // formatter stands in for the one built from state.language.
    DiapersManualContent(
        state = UiState(
            babyBirthday = Calendar.getInstance(),
            startDate = Calendar.getInstance(),
            language = "en",
            diaperType = DiaperType.Poop,
        ),
        dateFormatter = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US)
    )
}
