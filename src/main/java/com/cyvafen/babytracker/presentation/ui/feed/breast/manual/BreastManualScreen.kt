/*
 * Renders the manual breastfeeding entry form and connects it to BreastManualViewModel.
 * BreastManualScreen collects the view model's state and effect flows, seeds the start date for
 * new entries, and hands the state plus dispatchUiAction to BreastManualContent.
 * BreastManualContent keeps no state of its own: each edit becomes a UiAction sent to the view
 * model, and the form redraws from the UiState that results. An Effect.OnDataChange coming back
 * from the view model is forwarded to the caller through onDataChanged. The preview draws the
 * content directly from a fixed UiState with no view model.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.manual

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.RegexUtils.sanitizeToIntString
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.DateTimePicker
import com.cyvafen.babytracker.presentation.ui.components.NotesInputField
import com.cyvafen.babytracker.presentation.ui.components.ToastMessage
import com.cyvafen.babytracker.presentation.ui.components.UnderlineTextButton
import com.cyvafen.babytracker.presentation.ui.feed.breast.component.LastBrestSelector
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.effect.Effect
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.effect.UiState
import com.cyvafen.babytracker.presentation.ui.feed.components.InputValueAndUnit
import com.cyvafen.babytracker.presentation.ui.feed.components.TotalDuration
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Pattern for the picker's label: day, abbreviated month name, four-digit year and 24-hour time.
 * The month name depends on the Locale passed to SimpleDateFormat.
 */
private const val DATE_FORMAT = "dd MMM yyyy, HH:mm"

@Composable
internal fun BreastManualScreen(
  onToggleMode: () -> Unit,
  onDataChanged: () -> Unit,
  isEditMode: Boolean,
  viewModel: BreastManualViewModel,
) {
  val uiState by viewModel.state.collectAsStateWithLifecycle()
  // Collected with an initial null, so the first composition sees no effect. The LaunchedEffect
  // keyed on this value below runs again each time a new effect arrives.
  val effect by viewModel.effect.collectAsStateWithLifecycle(null)
  val onUiAction = viewModel::dispatchUiAction

  val unitLabelPicker = stringResource(R.string.min_value)
  // Rebuilt on each recomposition with uiState.language as the locale, so a language change in
  // state also changes how dates are displayed.
  val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale(uiState.language))

  // New entries start at the current time
  LaunchedEffect(Unit) {
    // Keyed on Unit, so this runs once each time the screen enters composition. In edit mode the
    // start date stays as the view model already holds it.
    if(!isEditMode) onUiAction(UiAction.OnUpdateStartDate(Calendar.getInstance()))
  }

  BreastManualContent(onToggleMode, uiState, onUiAction, unitLabelPicker, dateFormat)

  LaunchedEffect(effect) {
    // Only OnDataChange reaches the caller. A null or any other effect is ignored here.
    if(effect is Effect.OnDataChange) {
      onDataChanged()
    }
  }
}

@Composable
fun BreastManualContent(
  onToggleMode:() -> Unit,
  uiState: UiState,
  onUiAction: (UiAction) -> Unit,
  unit: String,
  dateFormat: SimpleDateFormat
) {
  // Can be null when no keyboard controller is available, which is why the save handler calls
  // hide() with a safe call.
  val softwareKeyboardController = LocalSoftwareKeyboardController.current
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 8.dp, vertical = 4.dp)
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    DateTimePicker(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp, vertical = 4.dp),
      babyBirthday = uiState.babyBirthday,
      label = stringResource(R.string.date_time_label),
      date = uiState.startDate,
      onDateChange = { onUiAction(UiAction.OnUpdateStartDate(it)) },
      dateFormatter = dateFormat,
      isStartDate = true
    )

    Row(
      modifier = Modifier
        .padding(horizontal = 8.dp, vertical = 8.dp)
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Typed text goes through sanitizeToIntString before it is dispatched, so the state holds
      // the sanitized text and not the raw keystrokes. The right-breast field below follows the
      // same rule.
      InputValueAndUnit(
        titleAnchor = R.string.left_breast_abbreviation,
        value = uiState.durationLeft,
        onValueChanged = { onUiAction(UiAction.OnUpdateDurationLeft(it.sanitizeToIntString())) },
        extraInfo = unit,
        keyboardType = KeyboardType.Number
      )
      InputValueAndUnit(
        titleAnchor = R.string.right_breast_abbreviation,
        value = uiState.durationRight,
        onValueChanged = { onUiAction(UiAction.OnUpdateDurationRight(it.sanitizeToIntString())) },
        extraInfo = unit,
        keyboardType = KeyboardType.Number
      )
    }
    // The total is read from state and not computed here, so it depends on the view model updating
    // totalDuration after each duration change.
    TotalDuration(
      label = R.string.total_duration_label,
      unit = unit, totalDuration = uiState.totalDuration
    )
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      Text(
        text = stringResource(R.string.last_breastfed_label),
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold),
      )
      // The weighted spacer takes up the leftover width, which pushes the last-breast selector to
      // the row's end.
      Spacer(Modifier.weight(1f))
      LastBrestSelector(
        modifier = Modifier
          .padding(end = 8.dp)
          .border(1.dp, Color(Colors.iron), ShapeDefaults.ExtraSmall)
          .clip(ShapeDefaults.ExtraSmall),
        unit = uiState.lastBreastUsed,
        onUnitChange = { onUiAction(UiAction.OnUpdateLastBreastFeed(it)) })
    }
    NotesInputField(
      notes = uiState.notes,
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 8.dp),
      onNotesChange = { onUiAction(UiAction.OnUpdateNotes(it)) }
    )
    UnderlineTextButton(
      label = R.string.switch_to_timer_label,
      onClick = { onToggleMode() },
      isSwitchDisable = false,
    )
    // Enabled only while uiState.isSaveEnabled is true. A click hides the keyboard first and then
    // dispatches OnSaveClick with the current trackId.
    ProgressButton(
      modifier = Modifier
        .padding(horizontal = 32.dp)
        .height(50.dp)
        .fillMaxWidth(),
      label = stringResource(R.string.save_label),
      isLoading = uiState.isLoading,
      enabled = uiState.isSaveEnabled,
      enabledColor = colorResource(UtilitiesR.color.cyvafenMainShade5),
      onClickListener = {
        softwareKeyboardController?.hide()
        onUiAction(UiAction.OnSaveClick(uiState.trackId))
      }
    )
  }

  // Placed outside the Column, so the error toast stays composed for as long as isError is true,
  // independent of the form layout.
  if (uiState.isError) {
    ToastMessage(stringResource(R.string.add_entry_error))
  }
}

@Preview(showBackground = true)
@Composable
fun BreastManualScreenPreview() {
  // Only language, birthday and trackId are set. Every other field keeps its UiState default, and
  // the preview's onUiAction ignores all actions.
  val mockUiState = UiState(
    language = "en",
    babyBirthday = Calendar.getInstance(),
    trackId = 10
  )

  BreastManualContent(
    onToggleMode = { },
    uiState = mockUiState,
    onUiAction = { },
    unit = "min",
    dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)
  )
}
