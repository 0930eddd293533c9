/*
 * Renders one bottle-feed timeline entry taken from the shared sample feed data. It draws the
 * entry full width with its icon shown, passes the sample's unit setting and language through, and
 * uses a click handler that ignores its arguments.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyvafen.babytracker.presentation.ui.feed.home.sample.fakeFeedData
import com.cyvafen.dto.babytracker.BottleTimelineEntry

/**
 * The lambda's only argument is the caller's modifier. The entry is the first item of the last
 * list in the timeline map's iteration order. A null category or an empty map makes last() throw,
 * and a non-bottle entry fails the cast.
 */
internal val BottleFeedTimelineEntryPreview: @Composable BoxScope.(Modifier) -> Unit =
    {
        val modifier = it
        val showInMetricSystem: Boolean = fakeFeedData.showInMetricSystem
        val language: String = fakeFeedData.language

        val entry: BottleTimelineEntry = (
            fakeFeedData.feedCategory?.timelineEntries
                ?: emptyMap()
            ).values.last().first() as BottleTimelineEntry

        BottleFeedTimelineEntry(
            modifier = modifier
                .fillMaxWidth(),
            showInMetricSystem = showInMetricSystem,
            language = language,
            timelineEntry = entry,
            showIcon = true,
            onEntryClick = BottleFeedTypeSelectedNoOp
        )
    }
