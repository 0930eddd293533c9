/*
 * Renders the sleep screen's averages block from a single UiState: an optional period label above
 * one AverageCardComponent. The isWeeklyView flag picks the label text, whether the card has an
 * icon, and which private row fills the card. The daily row shows wake window, nap duration and
 * total time slept. The weekly row shows only the first two. Every missing value is shown as "---"
 * rather than hiding its item.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.AverageCardComponent
import com.cyvafen.babytracker.presentation.ui.components.AverageDescriptionItem
import com.cyvafen.babytracker.presentation.ui.sleep.home.effect.UiState
import com.cyvafen.babytracker.presentation.ui.sleep.home.sample.fakeSleepHomeInitialState
import com.cyvafen.babytracker.utils.extension.secondsToHoursWithMinutes
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Preview only; it draws the component at full width with the sample state
 * fakeSleepHomeInitialState, so what it shows depends on that sample's flags and values.
 */
@Preview
@Composable
private fun SleepAveragePreview() {
    SleepAverage(
        uiState = fakeSleepHomeInitialState,
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun SleepAverage(
    modifier: Modifier = Modifier,
    uiState: UiState
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The label depends only on avgNapDuration: an empty nap average hides it even when
        // avgWakeWindow has a value, while the card below is still drawn with placeholders.
        if (uiState.avgNapDuration.isNotEmpty()) {
            Text(
                text = if (uiState.isWeeklyView) {
                    stringResource(R.string.average_weekly_label)
                } else {
                    stringResource(R.string.average_daily_label)
                },
                style = Typography.proximaNovaWithWeight(
                    size = 12,
                    fontWeight = FontWeight.W400
                ).copy(
                    color = colorResource(id = color.tundora)
                )
            )
        }
        // Weekly mode draws the card with the ic_average_sleep icon and the two-item weekly row.
        // Daily mode passes a null icon and the three-item daily row.
        if (uiState.isWeeklyView)
            AverageCardComponent(
                modifier = Modifier.fillMaxWidth(),
                iconRes = R.drawable.ic_average_sleep,
                content = { SleepWeeklyView(uiState) }
            ) else AverageCardComponent(
            modifier = Modifier.fillMaxWidth(),
            iconRes = null
        ) { SleepDailyView(uiState) }
    }
}

@Composable
private fun SleepDailyView(state: UiState) {
    // The daily row has a fixed 80dp height with items centred vertically, unlike the weekly row.
    Row(
        modifier = Modifier.height(80.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // ifEmpty swaps an empty string for "---", so each of the three items always keeps its
        // place in the row.
        AverageDescriptionItem(
            value = state.avgWakeWindow.ifEmpty { "---" },
            description = stringResource(id = R.string.wake_window_desc_label)
        )
        AverageDescriptionItem(
            value = state.avgNapDuration.ifEmpty { "---" },
            description = stringResource(id = R.string.nap_durations_label)
        )
        // totalTimeSlept is nullable. When present it is converted to Double and formatted by
        // secondsToHoursWithMinutes; when null the safe-call chain falls through to "---".
        AverageDescriptionItem(
            value = state.totalTimeSlept?.toDouble()
                ?.let { secondsToHoursWithMinutes(it) } ?: "---",
            description = stringResource(id = R.string.time_slept)
        )
    }
}

@Composable
private fun SleepWeeklyView(state: UiState) {
    // The weekly row has no fixed height and no total-time-slept item, so it only ever holds two
    // values.
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        AverageDescriptionItem(
            modifier = Modifier,
            value = state.avgWakeWindow.ifEmpty { "---" },
            description = stringResource(id = R.string.wake_window_desc_label)
        )
        AverageDescriptionItem(
            modifier = Modifier,
            value = state.avgNapDuration.ifEmpty { "---" },
            description = stringResource(id = R.string.nap_durations_label)
        )
    }
}
