/*
 * Renders the read-only detail of one sleep entry from a UiState: a header with the baby's name
 * and duration text, the start and end times formatted for the given language, and, only when
 * present, the mood before sleep and the notes. Both date strings are built before the layout,
 * each cached by remember keyed on its own timestamp. The Column then lays the blocks out in a
 * fixed order, 16dp apart.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.DetailHeader
import com.cyvafen.babytracker.presentation.ui.components.TextBlock
import com.cyvafen.babytracker.presentation.ui.sleep.component.MoodSelector
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.UiState
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

import java.util.Locale

@Preview(showBackground = true)
@Composable
private fun SleepDetailPreview() {
    // The preview passes a default UiState, so it shows whatever that state's default detail and
    // babyName hold.
    SleepDetailDataContent(UiState(), "en")
}

@Composable
fun SleepDetailDataContent(
    uiState: UiState,
    language: String
) {
    // Localized replacement for the "at" separator in the date pattern
    val atLabel = stringResource(id = R.string.at_label)
    // The pattern's single "at" is swapped for the localized label inside the quotes, so it is
    // printed as literal text; with atLabel "um" the pattern becomes "MMMM d, yyyy 'um' HH:mm". A
    // missing detail, entry or start gives an empty string, and the cached text is rebuilt only
    // when start changes.
    val startDate = uiState.detail?.entry?.start?.let { start ->
        remember(start) {
            formatLocalDateTimeToPattern(
                "MMMM d, yyyy 'at' HH:mm".replace("at", atLabel),
                start,
                Locale(language)
            )
        }
    }.orEmpty()

    // Unlike startDate, this has no orEmpty fallback, so a missing end reaches the End TextBlock
    // as null.
    val endDate = uiState.detail?.entry?.end?.let { end ->
        remember(end) {
            formatLocalDateTimeToPattern(
                "MMMM d, yyyy 'at' HH:mm".replace("at", atLabel),
                end,
                Locale(language)
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The title inserts babyName into the slept-for string, and a missing detail leaves the
        // subtitle empty.
        DetailHeader(
            iconRes = R.drawable.ic_sleep_detail,
            title = stringResource(R.string.slept_for_label, uiState.babyName),
            subtitle = uiState.detail?.durationTime.orEmpty()
        )

        TextBlock(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.start_label),
            text = startDate
        )

        TextBlock(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.end_label),
            text = endDate
        )

        // The mood block appears only when a mood is set; the selector is view-only and its empty
        // trailing lambda does nothing.
        if (uiState.detail?.mood != null) {
            MoodSelector(
                modifier = Modifier.fillMaxWidth(),
                textRes = R.string.mood_before_sleep_label,
                textStyle = Typography.proximaNovaWithWeight(14, FontWeight.Bold)
                    .copy(color = Color(Colors.charlestonGreen)),
                isViewOnly = true,
                selectedMood = uiState.detail?.mood,
                viewOnlyModifier = Modifier.size(32.dp)
            ) { }
        }

        // Notes appear only when they are non-null and non-empty, so a string of spaces still
        // counts as present.
        if (uiState.detail?.notes.isNullOrEmpty().not()) {
            TextBlock(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.notes_label),
                text = uiState.detail?.notes
            )
        }
        // Together with the Column's 16dp spacing, this leaves a 32dp gap below the last block.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
