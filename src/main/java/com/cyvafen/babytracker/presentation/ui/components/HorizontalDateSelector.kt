/*
 * Draws a row with a back arrow, a date-range label and a forward arrow for stepping between date
 * ranges. The label is derived from dateRange and language. Each arrow passes its click on to its
 * callback only while the matching canNavigate flag is true, and the same flag picks the arrow's
 * tint.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.presentation.ui.feed.home.sample.fakeFeedData
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import java.time.LocalDate
import java.util.Locale

/**
 * Renders the selector with sample feed data, with back enabled and forward disabled, so both
 * arrow tints show at once.
 */
@Composable
private fun HorizontalDateSelectorPreview() {
    HorizontalDateSelector(
        modifier = Modifier.padding(8.dp),
        dateRange = fakeFeedData.currentDateRange,
        language = fakeFeedData.language,
        onPreviousDate = { },
        onNextDate = { },
        canNavigateBack = true,
        canNavigateForward = false,
    )
}

@Composable
fun HorizontalDateSelector(
    modifier: Modifier = Modifier,
    dateRange: Pair<LocalDate, LocalDate>,
    language: String,
    canNavigateBack: Boolean,
    canNavigateForward: Boolean,
    onPreviousDate: () -> Unit,
    onNextDate: () -> Unit,
) {
    // The label is rebuilt only when dateRange or language changes. Locale(language) decides the
    // language of the month names.
    val date by remember(dateRange, language) {
        derivedStateOf {
            // A one-day range shows a single full date. Otherwise only the end date carries the
            // year, and the start date shows day and month only.
            if (dateRange.first == dateRange.second) {
                // atStartOfDay turns the LocalDate into a LocalDateTime for the date-time
                // formatter; the time part never reaches the output because the pattern has no
                // time fields.
                formatLocalDateTimeToPattern("dd MMM yyyy", dateRange.first.atStartOfDay(), Locale(language))
            } else {
                val firstDateFormatted = formatLocalDateTimeToPattern("dd MMM", dateRange.first.atStartOfDay(), Locale(language))
                val secondDateFormatted = formatLocalDateTimeToPattern("dd MMM yyyy", dateRange.second.atStartOfDay(), Locale(language))
                "$firstDateFormatted - $secondDateFormatted"
            }
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Keyed on both the flag and the callback, so the wrapper is rebuilt when either changes
        // and never checks a stale flag or calls an old callback.
        val onPrevious: () -> Unit = remember(canNavigateBack, onPreviousDate) {
            {
                // The button stays enabled and still takes taps while navigation is blocked; the
                // tap is just dropped, and the grey tint is the only visual hint.
                if (canNavigateBack) {
                    onPreviousDate()
                }
            }
        }
        IconButton(onClick = onPrevious) {
            // Both arrows use the same next-arrow drawable, and this one is rotated 180 degrees to
            // point back. A null contentDescription leaves it without a spoken label.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_next),
                contentDescription = null,
                tint = if (canNavigateBack) {
                    colorResource(R.color.newCyvafenBlue)
                } else {
                    colorResource(R.color.gray)
                },
                modifier = Modifier
                    .size(16.dp)
                    .rotate(180f)
            )
        }
        Text(
            text = date,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W600).copy(
                color = colorResource(R.color.tundora),
            )
        )
        // Mirrors the back button, gated by canNavigateForward instead.
        val onNext: () -> Unit = remember(canNavigateForward, onNextDate) {
            {
                if (canNavigateForward) {
                    onNextDate()
                }
            }
        }
        IconButton(onClick = onNext) {
            // The forward arrow is not rotated, so the drawable keeps its own direction.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_next),
                contentDescription = null,
                tint = if (canNavigateForward) {
                    colorResource(R.color.newCyvafenBlue)
                } else {
                    colorResource(R.color.gray)
                },
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
