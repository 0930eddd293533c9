/*
 * Renders the manual pump-entry form and connects it to its view model. PumpManualScreen collects
 * the view model's state and one-shot effects, then passes the state and a dispatch function to
 * the stateless PumpManualContent, which draws the form. Each user edit becomes a UiAction sent
 * back through that function, so the form shows only what the view model writes into UiState.
 * Outside edit mode, an action sent on first composition seeds values from the current time and
 * the unit system, and an OnDataChange effect is forwarded to the caller's onDataChanged callback.
 */
package com.cyvafen.babytracker.presentation.ui.pump.manual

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.RegexUtils
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.DateTimePicker
import com.cyvafen.babytracker.presentation.ui.components.NotesInputField
import com.cyvafen.babytracker.presentation.ui.components.ToastMessage
import com.cyvafen.babytracker.presentation.ui.components.UnderlineTextButton
import com.cyvafen.babytracker.presentation.ui.components.UnitSelector
import com.cyvafen.babytracker.presentation.ui.feed.components.InputValueAndUnit
import com.cyvafen.babytracker.presentation.ui.feed.components.TotalQuantity
import com.cyvafen.babytracker.presentation.ui.pump.manual.effect.Effect
import com.cyvafen.babytracker.presentation.ui.pump.manual.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.pump.manual.effect.UiState
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.cyvafen.RegexUtils.sanitizeToIntString
import com.cyvafen.RegexUtils.sanitizeToFloatString

/**
 * isEditMode decides whether the default-seeding action is sent, and onToggleMode is passed
 * through unchanged to the switch-mode button in the content.
 */
@Composable
internal fun PumpManualScreen(
    isMetricSystem: Boolean,
    viewModel: PumpManualViewModel = hiltViewModel(),
    isEditMode: Boolean,
    onToggleMode: () -> Unit,
    onDataChanged: () -> Unit,
) {
    // Resolved once here, so the content receives a plain string to show as the unit beside both
    // duration fields.
    val minString = stringResource(id = R.string.min_value)
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Starts as null until the effect flow emits, so the first pass of the effect handler below
    // falls into the empty else branch.
    val effect by viewModel.effect.collectAsStateWithLifecycle(null)
    val onUiAction = viewModel::dispatchUiAction

    // Rebuilt on every recomposition with the locale taken from state.language, so a language
    // change in state also changes month names in the date shown. The pattern gives a two-digit
    // day, a short month name, a four-digit year and 24-hour time.
    val formatter = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale(state.language))

    // Keyed on Unit, so this runs once when the screen enters composition rather than on each
    // recomposition. In edit mode nothing is sent, so the values the view model already holds are
    // left untouched.
    LaunchedEffect(key1 = Unit) {
        if (!isEditMode) {
            // Reads the current time in the device's default time zone. It is sent together with
            // isMetricSystem in a single action.
            val calendar = Calendar.getInstance()
            onUiAction(
                UiAction.OnDefaultSelection(calendar, isMetricSystem)
            )
        }
    }
    PumpManualContent(onToggleMode, state, onUiAction, minString, formatter)

    // Keyed on the collected effect, so it runs again only when a new, unequal effect value
    // arrives. Effects other than OnDataChange are ignored.
    LaunchedEffect(key1 = effect) {
        when (effect) {
            is Effect.OnDataChange -> {
                onDataChanged()
            }

            else -> { }
        }
    }
}

/**
 * String resources resolve for the preview's locale, while dates are formatted with Locale.US, as
 * set in the call below.
 */
@Preview(
    showBackground = true,
    device = "id:small_phone",
    locale = "es"
)
@Composable
fun BottleManualScreenPreview() {
    // Built with language and start date given by position. Only feedUnit is named, and every
    // other field keeps its default.
    val fakeUiState = UiState(
        "en",
        Calendar.getInstance(),
        feedUnit = "ml"
    )
    PumpManualContent(
        {},
        fakeUiState,
        {},
        "min",
        SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US)
    )
}

/**
 * Takes all of its data and callbacks as parameters and holds no state of its own, so it can be
 * previewed without a view model. It lays the form out from top to bottom as: date, durations,
 * amount with unit, total, notes, mode switch and save.
 */
@Composable
internal fun PumpManualContent(
    onToggleMode: () -> Unit,
    uiState: UiState,
    onUiAction: (UiAction) -> Unit,
    minLabel: String,
    dateFormatter: SimpleDateFormat
) {
    // Vertical scrolling lets the whole form be reached when it is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Edits go back to the view model as UpdateStartDate, and the picker shows whatever
        // startDate the state then holds.
        DateTimePicker(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            babyBirthday = uiState.babyBirthday,
            label = stringResource(id = R.string.date_time_label),
            date = uiState.startDate,
            onDateChange = { onUiAction(UiAction.UpdateStartDate(it)) },
            dateFormatter = dateFormatter,
            isDateAndTime = true,
            isStartDate = true
        )

        Text(
            text = stringResource(id = R.string.duration_entry_label),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            style = Typography.proximaNovaWithWeight(
                16,
                FontWeight.Bold
            ).copy(color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora))
        )

        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Input passes through sanitizeToIntString before it is sent, so the state stores only
            // what that function returns, never the raw text.
            InputValueAndUnit(
                modifier = Modifier,
                titleAnchor = R.string.left_breast_abbreviation,
                value = uiState.durationLeft,
                onValueChanged = { durationLeft ->
                    onUiAction(
                        UiAction.UpdateDurationLeft(
                            durationLeft.sanitizeToIntString()
                        )
                    )
                },
                extraInfo = minLabel,
                keyboardType = KeyboardType.Number
            )

            InputValueAndUnit(
                modifier = Modifier.padding(start = 4.dp),
                titleAnchor = R.string.right_breast_abbreviation,
                value = uiState.durationRight,
                onValueChanged = { durationRight ->
                    onUiAction(
                        UiAction.UpdateDurationRight(
                            durationRight.sanitizeToIntString()
                        )
                    )
                },
                extraInfo = minLabel,
                keyboardType = KeyboardType.Number
            )
        }

        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.amount_label),
                style = Typography.proximaNovaWithWeight(16, FontWeight.Bold)
                    .copy(color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora))
            )
            // The weighted spacer takes up the leftover width and pushes the unit selector to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // The border is drawn with the same ExtraSmall shape that clips the selector, so the
            // outline follows its rounded corners.
            UnitSelector(
                modifier = Modifier
                    .border(
                        1.dp,
                        Color(Colors.iron),
                        ShapeDefaults.ExtraSmall
                    )
                    .clip(ShapeDefaults.ExtraSmall),
                unit = uiState.feedUnit
            ) {
                // Trailing lambda called with the unit the user selects.
                onUiAction(UiAction.UpdateFeedUnit(it))
            }
        }

        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Amounts use sanitizeToFloatString and a decimal keyboard, unlike the whole-minute
            // durations above. The unit label follows feedUnit, so changing the unit relabels both
            // fields.
            InputValueAndUnit(
                titleAnchor = R.string.left_breast_abbreviation,
                value = uiState.amountLeft,
                onValueChanged = { amountLeft ->
                    onUiAction(
                        UiAction.UpdateAmountLeft(amountLeft.sanitizeToFloatString())
                    )
                },
                extraInfo = uiState.feedUnit,
                keyboardType = KeyboardType.Decimal
            )

            InputValueAndUnit(
                modifier = Modifier.padding(start = 4.dp),
                titleAnchor = R.string.right_breast_abbreviation,
                value = uiState.amountRight,
                onValueChanged = { amountRight ->
                    onUiAction(
                        UiAction.UpdateAmountRight(amountRight.sanitizeToFloatString())
                    )
                },
                extraInfo = uiState.feedUnit,
                keyboardType = KeyboardType.Decimal
            )
        }

        // The total row appears only when the total is strictly above zero. A total of 0, such as
        // when both amounts are empty, hides it.
        if (uiState.totalAmount > 0) {
            TotalQuantity(label = R.string.total_amount_label, uiState.feedUnit, uiState.totalAmount)
        }

        // Every text change is sent as UpdateNotes, and the field shows the notes returned in
        // state.
        NotesInputField(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, top = 24.dp), notes = uiState.notes, onNotesChange = {
            onUiAction(UiAction.UpdateNotes(it))
        })

        // Passing isSwitchDisable = false keeps the switch to timer mode always active on this
        // form.
        UnderlineTextButton(
            label = R.string.switch_to_timer_label,
            onClick = { onToggleMode() },
            isSwitchDisable = false
        )

        // Loading and enabled flags both come from state. A click sends the trackId that the state
        // held when the button was tapped.
        ProgressButton(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .height(50.dp)
                .fillMaxWidth(),
            label = stringResource(id = R.string.save_label),
            isLoading = uiState.isLoading,
            enabled = uiState.isSaveEnable,
            enabledColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5),
            onClickListener = { onUiAction(UiAction.OnSaveClick(uiState.trackId)) }
        )
    }

    // Placed outside the Column and composed for as long as isError stays true in state, using a
    // fixed error message.
    if (uiState.isError) ToastMessage(
        message = stringResource(id = R.string.add_entry_error)
    )
}
