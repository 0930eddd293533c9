/*
 * Renders one breast-feed timeline entry from the shared sample feed data. It draws the entry full
 * width with its icon, passing only the sample language, because this entry takes no unit setting.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyvafen.babytracker.presentation.ui.feed.home.sample.fakeFeedData
import com.cyvafen.dto.babytracker.BreastTimelineEntry

/**
 * The first item of the first map value is used. A null category or an empty map makes first()
 * throw, and a non-breast entry fails the cast.
 */
internal val BreastFeedTimelineEntryPreview: @Composable BoxScope.(Modifier) -> Unit =
    {
        val modifier = it

        val language: String = fakeFeedData.language
        val entry: BreastTimelineEntry = (
            fakeFeedData.feedCategory?.timelineEntries
                ?: emptyMap()
            ).values.first().first() as BreastTimelineEntry

        BreastFeedTimelineEntry(
            modifier = modifier
                .fillMaxWidth(),
            language = language,
            timelineEntry = entry,
            showIcon = true,
            onEntryClick = BreastFeedTypeSelectedNoOp
        )
    }
