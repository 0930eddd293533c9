/*
 * Shows the read-only details of one breastfeeding entry from a UiState inside the shared feed
 * detail sheet layout. The header, time period, feed details and notes slots are each filled from
 * the state's detail object. Text comes from string resources, some of it filled in with formatted
 * values from the detail. If no detail is present, the composable emits nothing.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.component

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.TextBlock
import com.cyvafen.babytracker.presentation.ui.feed.breast.detail.effect.UiState
import com.cyvafen.babytracker.presentation.ui.feed.components.FeedDetailHeader
import com.cyvafen.babytracker.presentation.ui.feed.components.FeedDetailSheetSkeleton
import com.cyvafen.babytracker.utils.type.resources
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.babytracker.FeedSubtype
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.R as UtilitiesR

@Composable
fun BreastDetailDataContent(
    uiState: UiState
) {
    // When detail is null the function returns before composing anything, so not even the skeleton
    // or the header with the baby's name appears.
    val detail = uiState.detail ?: return
    // The standalone word "at" in formattedDateAndTime is replaced with this localized label.
    val atLabel = stringResource(R.string.at_label)

    // In the timePeriod slot, the regex uses word boundaries, so only a whole-word "at" is swapped
    // for the localized label, while letters inside a word such as "Sat" stay untouched.
    FeedDetailSheetSkeleton(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        header = {
            FeedDetailHeader(
                modifier = Modifier.fillMaxWidth(),
                feedType = FeedType.BREASTFEED,
                babyName = uiState.babyName,
                babyGender = uiState.babyGender,
                subtitle = when {
                    // Both flags are checked first because otherwise the left-only branch would
                    // match a two-sided feed; if neither flag is set, the subtitle is an empty
                    // string.
                    detail.isRightBreast && detail.isLeftBreast -> stringResource(R.string.feed_both_breast)
                    detail.isLeftBreast -> stringResource(R.string.label_left_breast)
                    detail.isRightBreast -> stringResource(R.string.label_right_breast)
                    else -> ""
                }
            )
        },
        timePeriod = {
            TextBlock(
                title = stringResource(R.string.baby_tracker_date_time),
                text = detail.formattedDateAndTime.replace(Regex("\\bat\\b")) { atLabel }
            )
        },
        feedDetails = {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The total duration is formatted into the title's string template, and the
                // per-side breakdown is nested inside this block as its content.
                TextBlock(
                    title = stringResource(
                        R.string.baby_tracker_detail_duration,
                        detail.totalFormattedDuration
                    )
                ) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        // Both side blocks take weight 1f, so the row's width is split evenly
                        // between left and right; a null side duration shows as empty text instead
                        // of hiding the block.
                        TextBlock(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            title = stringResource(R.string.baby_tracker_left_breast_detail),
                            text = detail.formattedLeftDuration ?: ""
                        )
                        TextBlock(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            title = stringResource(R.string.baby_tracker_right_breast_detail),
                            text = detail.formattedRightDuration ?: ""
                        )
                    }
                }
                // The last-used side's short label is resolved to a string first and then inserted
                // into the sentence template, so the outer text is fully localized.
                Text(
                    text = stringResource(
                        R.string.baby_tracker_last_breast_used_detail, stringResource(
                            if (detail.isRightLastUsed) {
                                // Any false isRightLastUsed picks the left label, including a feed
                                // that used only the right side; the !! throws if resources()
                                // gives no shortLabel for the subtype.
                                FeedSubtype.RIGHT_BREAST.resources().shortLabel!!
                            } else {
                                FeedSubtype.LEFT_BREAST.resources().shortLabel!!
                            }
                        )
                    ),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold).copy(
                        color = colorResource(UtilitiesR.color.tundora),
                        fontStyle = FontStyle.Italic
                    )
                )
            }
        },
        notes = {
            if (detail.notes.isNotEmpty()) {
                // The notes block is composed only for non-empty notes, so the notes slot renders
                // no content when nothing was written.
                TextBlock(
                    title = stringResource(R.string.notes_label),
                    text = detail.notes
                )
            }
        }
    )
}

/**
 * The preview sets only the baby name and gender, so whether anything draws depends on the default
 * detail that UiState supplies.
 */
@Preview(showBackground = true)
@Composable
private fun BreastDetailDataPreview() {
    BreastDetailDataContent(
        uiState = UiState(babyName = "Ramon", babyGender = Gender.MALE)
    )
}
