/*
 * Shows a titled growth timeline that groups entries under date headers, or a centered prompt when
 * no entries exist. GrowthTimeline reads only the timelineEntries and language fields of the
 * passed state and renders them inside a height-bounded lazy list that scrolls through the
 * caller's LazyListState. Each entry is drawn inside a TimelineNode, and a tap on it goes back to
 * the caller as a GrowthHomeUiAction carrying the entry's id. The preview renders the same
 * composable with sample data.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiState
import com.cyvafen.babytracker.presentation.ui.growth.sample.FakeData
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography
import java.util.Locale
import com.cyvafen.utilitiesandroid.R as UtilR

/**
 * Holds no state of its own: the caller owns listState, so the scroll position lives outside this
 * composable, and uiAction, so clicks only emit actions and never navigate here.
 */
@Composable
fun GrowthTimeline(
    state: GrowthHomeUiState,
    listState: LazyListState,
    uiAction: (GrowthHomeUiAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is shown in both branches, above either the list or the empty-state prompt.
        Text(
            text = stringResource(R.string.baby_tracker_timeline),
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            style = Typography
                .proximaNovaWithWeight(16, FontWeight.Bold)
                .copy(color = Color(Colors.tundora))
        )
        // With no entries, the placeholder replaces the whole list, so listState is not attached
        // to anything.
        if (state.timelineEntries.isNotEmpty()) {
            // The list grows with its content from 200 dp up to 400 dp and scrolls inside that
            // height once the entries need more room.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 200.dp, max = 400.dp),
                state = listState,
                contentPadding = PaddingValues(bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each date gets a header item followed by its entries
                state.timelineEntries.forEach { (date, entries) ->
                    item {
                        // The group's date is turned into a date-time at midnight before
                        // formatting, and the pattern prints the full month name, a zero-padded
                        // day and a four-digit year. The month name follows the locale built from
                        // state.language.
                        Text(
                            text = formatLocalDateTimeToPattern(
                                "MMMM dd, yyyy",
                                date.atStartOfDay(),
                                Locale(state.language)
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            style = Typography
                                .proximaNovaWithWeight(14)
                                .copy(
                                    color = colorResource(id = UtilR.color.tundora),
                                    fontStyle = FontStyle.Italic
                                )
                        )
                    }
                    // Each entry shares the same dot and border colours, resolved from resources
                    // inside the item.
                    items(entries) { entry ->
                        val color = colorResource(id = UtilR.color.apple)
                        val borderColor = colorResource(id = UtilR.color.iron)
                        // The modifier that TimelineNode passes into its content lambda goes
                        // straight to the entry, so the node decides how the entry is placed
                        // beside its marker.
                        TimelineNode(
                            timelineParams = TimelineDefaults.timelineParams(color, 6.dp, borderColor)
                        ) { modifier ->
                            GrowthTimelineEntry(
                                modifier = modifier,
                                timelineEntry = entry,
                                onEntryClick = {
                                    uiAction(GrowthHomeUiAction.OnEntryDetailClick(entry.id))
                                }
                            )
                        }
                    }
                }
            }
        } else {
            // Centered italic prompt shown only when timelineEntries is empty.
            Text(
                text = stringResource(R.string.baby_tracker_record_babys_growth),
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                style = Typography
                    .proximaNovaWithWeight(14)
                    .copy(
                        color = colorResource(id = UtilR.color.gull_gray),
                        fontStyle = FontStyle.Italic,
                        textAlign = TextAlign.Center
                    )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun GrowthTimelinePreview() {
    val fakeState = FakeData.fakeGrowthHomeUiState
    // The preview uses a no-op action handler, so tapping an entry does nothing here.
    GrowthTimeline(
        state = fakeState,
        listState = rememberLazyListState(),
        uiAction = {},
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 32.dp)
            .fillMaxWidth()
    )
}
