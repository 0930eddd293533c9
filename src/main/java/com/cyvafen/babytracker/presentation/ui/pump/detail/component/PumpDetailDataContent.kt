/*
 * Builds the body of a pump session detail view from UiState, drawing nothing when the detail is
 * missing. Every row reads from the same detail object, in this order: a header showing which
 * breasts were used, the date and time, left and right durations, the total amount, left and right
 * amounts, and notes when present. The preview shows this layout with PumpSample.fakePumpDetail
 * and the language "en".
 */
package com.cyvafen.babytracker.presentation.ui.pump.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.DetailHeader
import com.cyvafen.babytracker.presentation.ui.components.TextBlock
import com.cyvafen.babytracker.presentation.ui.pump.PumpSample
import com.cyvafen.babytracker.presentation.ui.pump.detail.effect.UiState

/**
 * Renders the content with sample pump data so the layout can be checked without a running screen.
 */
@Composable
@Preview(showBackground = true)
private fun SleepDetailPreview() {
    SleepDetailDataContent(UiState(detail = PumpSample.fakePumpDetail), "en")
}

@Composable
fun SleepDetailDataContent(uiState: UiState, language: String) {
    // A null detail returns before any layout is emitted, so the screen shows nothing rather than
    // empty labels.
    val detail = uiState.detail ?: return
    // Read here, outside the replace lambda, because stringResource is composable and cannot be
    // called from that plain lambda.
    val atLabel = stringResource(R.string.at_label)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        DetailHeader(
            R.drawable.ic_pump_detail,
            stringResource(R.string.baby_tracker_pump_sessions),
            when{
                // Both flags are checked first, or the left-only branch would win. For example,
                // left=true and right=true gives feed_both_breast, and both false gives an empty
                // subtitle.
                detail.isLeftBreast && detail.isRightBreast -> stringResource(R.string.feed_both_breast)
                detail.isLeftBreast -> stringResource(R.string.label_left_breast)
                detail.isRightBreast -> stringResource(R.string.label_right_breast)
                else->""
            }
        )
        // The standalone word "at" in the preformatted date is replaced with the localized at_label.
        TextBlock(
            title = stringResource(R.string.baby_tracker_date_time),
            text = detail.formattedDateAndTime.replace(Regex("\\bat\\b")) { atLabel }
        )

        // Has a title but no text, so it acts as the heading for the two duration columns below.
        TextBlock(
            title = stringResource(R.string.duration_entry_label)
        )

        // Both columns use weight(1f), so left and right split the row width equally.
        Row(
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = String.format(
                    stringResource(R.string.baby_tracker_left_detail),
                   detail.formattedLeftDuration
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )

            Text(
                text = String.format(
                    stringResource(R.string.baby_tracker_right_detail),
                    detail.formattedRightDuration
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }

        // The amount is passed as a format argument to stringResource itself, while the side rows
        // fill their templates with String.format.
        TextBlock(
            title = stringResource(R.string.baby_tracker_total_amount_detail, detail.totalAmountFormatted)
        )

        // Same two-column layout and left/right templates as the duration row, filled with amounts
        // instead.
        Row(
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = String.format(
                    stringResource(R.string.baby_tracker_left_detail),
                    detail.leftFormattedAmount
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )

            Text(
                text = String.format(
                    stringResource(R.string.baby_tracker_right_detail),
                    detail.rightFormattedAmount
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }


        // Empty or whitespace-only notes skip the whole block, so no empty "notes" heading
        // appears.
        if (detail.notes.isNotBlank()) {
            TextBlock(
                title = stringResource(R.string.notes_label),
                text = detail.notes
            )
        }

    }
}
