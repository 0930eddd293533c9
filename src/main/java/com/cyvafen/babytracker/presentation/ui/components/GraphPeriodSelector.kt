/*
 * Draws one row with a display-interval picker on the left and date-range stepping on the right,
 * for choosing what period a graph shows. The tabs keep their own selection state, seeded from
 * isWeeklyView, and report each tap to the caller through toggleView as a weekly-or-not flag. Date
 * navigation is handed straight to HorizontalDateSelector, so the caller owns the range and
 * decides when back or forward is allowed.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.presentation.ui.feed.home.sample.fakeFeedData
import com.cyvafen.babytracker.utils.enums.DisplayInterval
import com.cyvafen.utilitiesandroid.R
import java.time.LocalDate

@Composable
fun GraphPeriodSelector(
    modifier: Modifier = Modifier,
    canNavigateBack: Boolean,
    canNavigateForward: Boolean,
    dateRange: Pair<LocalDate, LocalDate>,
    language: String,
    isWeeklyView: Boolean,
    onPreviousDate: () -> Unit,
    onNextDate: () -> Unit,
    toggleView: (Boolean) -> Unit,
){
    // remember has no key, so isWeeklyView is read only on first composition. If the caller later
    // changes isWeeklyView, the highlighted tab stays where it was until the user taps one.
    val selectedTab = remember {
        mutableStateOf(
            if (isWeeklyView) {
                DisplayInterval.WEEK
            } else {
                DisplayInterval.DAY
            })
    }
    // SpaceBetween puts the tab group at the start and the date selector at the end, with any
    // spare width between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip and the border use the same ExtraSmall shape, so tab backgrounds stay inside
        // the rounded outline. On a tap, the local selection is set first and then toggleView gets
        // true only for WEEK. DAY, or any other entry in displayIntervals, sends false.
        CustomTabRowComponent(
            modifier = Modifier
                .width(120.dp)
                .height(IntrinsicSize.Min)
                .clip(ShapeDefaults.ExtraSmall)
                .border(
                    0.5.dp,
                    colorResource(R.color.cyvafenNeutralGallery),
                    ShapeDefaults.ExtraSmall
                ),
        ) {
            // Each tab gets an equal share of the 120dp row through weight(1f); two intervals would
            // get 60dp each, room for "Weekly" on one line.
            DisplayInterval.displayIntervals.forEach { interval ->
                CustomTab(
                    modifier = Modifier
                        .weight(1f)
                        .height(30.dp),
                    text = interval.intervalLetter,
                    isTabSelected = selectedTab.value == interval,
                    selectedColor = Color.White,
                    unselectedColor = colorResource(R.color.cyvafenNeutralGallery),
                    onClick = {
                        selectedTab.value = interval
                        toggleView(selectedTab.value == DisplayInterval.WEEK)
                    },
                )
            }
        }

        // This component holds no date state, so the caller must update dateRange, canNavigateBack
        // and canNavigateForward after onPreviousDate or onNextDate fires.
        HorizontalDateSelector(
            dateRange = dateRange,
            language = language,
            canNavigateBack = canNavigateBack,
            canNavigateForward = canNavigateForward,
            onPreviousDate = onPreviousDate,
            onNextDate = onNextDate
        )

    }
}

@Composable
@Preview(showBackground = true)
private fun GraphPeriodSelectorPreview(){
    // Back is enabled and forward is disabled here. The callbacks do nothing, so in the preview a
    // tap only moves the tab highlight.
    GraphPeriodSelector(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        canNavigateBack = true,
        canNavigateForward = false,
        dateRange = fakeFeedData.currentDateRange,
        language = fakeFeedData.language,
        isWeeklyView = fakeFeedData.isWeeklyView,
        onPreviousDate = {},
        onNextDate = {},
        toggleView = {},
    )
}
