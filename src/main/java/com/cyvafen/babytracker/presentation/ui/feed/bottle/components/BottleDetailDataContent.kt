/*
 * Renders the detail sheet for a single bottle feed from a UiState. It fills the header, time
 * period, feed details and notes slots of FeedDetailSheetSkeleton with localized labels and the
 * detail's preformatted values. The state's detail must be present before anything is drawn.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.TextBlock
import com.cyvafen.babytracker.presentation.ui.feed.bottle.detail.effect.UiState
import com.cyvafen.babytracker.presentation.ui.feed.components.FeedDetailHeader
import com.cyvafen.babytracker.presentation.ui.feed.components.FeedDetailSheetSkeleton
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.babytracker.FeedSubtype
import com.cyvafen.utilitiesandroid.babytracker.FeedType

@Composable
fun BottleDetailDataContent(uiState: UiState) {
    // With no detail loaded the function returns before calling the skeleton, so no part of the
    // sheet is emitted, not even the header with the baby's name.
    val detail = uiState.detail ?: return
    // The label is read once here because stringResource can only be called in composable scope,
    // while the replace lambdas below are plain functions. For example, "Mon at 10:30" becomes
    // "Mon " + atLabel + " 10:30", but "Saturday" keeps its letters because the word-boundary
    // regex only matches a standalone "at".
    val atLabel = stringResource(R.string.at_label)

    // The skeleton decides where each slot lambda is placed; this function only supplies their
    // contents and the outer white, padded, full-width modifier.
    FeedDetailSheetSkeleton(
        header = {
            FeedDetailHeader(
                modifier = Modifier.fillMaxWidth(),
                feedType = FeedType.BOTTLE_FEED,
                babyName = uiState.babyName,
                babyGender = uiState.babyGender,
                subtitle = when (detail.bottleFeedTypes?.foodType ?: "") {
                    // The stored food type string is compared against each FeedSubtype value; a
                    // null type or one that matches none of the three values gives an empty
                    // subtitle.
                    FeedSubtype.BREAST_MILK.value -> stringResource(R.string.feed_breast_milk_label)
                    FeedSubtype.FORMULA.value -> stringResource(R.string.baby_tracker_formula)
                    FeedSubtype.OTHER.value -> stringResource(R.string.baby_tracker_other)
                    else -> ""
                },
            )
        },
        timePeriod = {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // The formatted times carry a literal word "at", swapped for the localized label
                TextBlock(
                    title = stringResource(R.string.baby_tracker_start),
                    text = detail.startFormatted?.replace(Regex("\\bat\\b")) { atLabel },
                )

                TextBlock(
                    title = stringResource(R.string.baby_tracker_end),
                    text = detail.endFormatted?.replace(Regex("\\bat\\b")) { atLabel },
                )
            }
        },
        feedDetails = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top,
            ) {
                TextBlock(
                    title = stringResource(R.string.baby_tracker_amount),
                    text = detail.amountFormatted,
                )

                // totalDuration is turned into text and passed as the format argument of the
                // minutes string, so a value of 15 fills the template's placeholder with "15".
                TextBlock(
                    title = stringResource(R.string.baby_tracker_duration),
                    text = stringResource(
                        id = R.string.baby_tracker_min_amount,
                        detail.totalDuration.toString()
                    ),
                )
            }
        },
        notes = {
            detail.notes?.let {
                // The notes block appears only for non-null, non-empty notes; otherwise the notes
                // slot stays empty.
                if (it.isNotEmpty()) {
                    TextBlock(
                        title = stringResource(R.string.notes_label),
                        text = it,
                    )
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

@Preview(showBackground = true)
@Composable
private fun BreastDetailDataPreview() {
    // The preview state sets only the baby's name and gender.
    BottleDetailDataContent(UiState(babyName = "Nico", babyGender = Gender.MALE))
}
