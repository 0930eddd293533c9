/*
 * Holds one shared composable lambda that draws a DiapersTimelineEntry from sample data inside a
 * BoxScope, taking the caller's modifier.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyvafen.babytracker.presentation.ui.diapers.fakedata.diaperFakeData

@Suppress("ktlint", "ktlint:standard:function-naming")
internal object ComposableSingletonsDiapersTimelineEntryKt {
    /**
     * Uses the first entry of the first timeline group in diaperFakeData, and first() throws
     * NoSuchElementException if the map or that group is empty; full width is added on top of the
     * given modifier, the language is fixed to "en", and clicks do nothing.
     */
    internal val `lambda-1`: @Composable BoxScope.(modifier: Modifier) -> Unit =
        {
            modifier: Modifier,
            ->
            DiapersTimelineEntry(
                modifier = modifier.fillMaxWidth(),
                timelineEntry = diaperFakeData.timelineEntries.values.first().first(),
                language = "en",
                onEntryClick = {},
            )
        }
}
