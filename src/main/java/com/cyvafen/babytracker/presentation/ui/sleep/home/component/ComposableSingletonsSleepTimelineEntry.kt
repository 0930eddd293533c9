/*
 * Holds one shared composable lambda that draws a SleepTimelineEntry in a BoxScope from sample
 * timeline data, with a fixed language and a click handler that does nothing.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.home.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.cyvafen.babytracker.presentation.ui.sleep.home.sample.fakeTimeLineData

object SleepTimelineEntrySingletons {
    // Preview content: first sample entry of the first timeline group
    @Suppress("UNCHECKED_CAST")
    internal var `lambda-1`: Function4<BoxScope, Modifier, Composer, Int, Unit> = composableLambdaInstance(
        -1296264993,
        false,
        @Composable fun BoxScope.(modifier: Modifier) {
            // Both first() calls throw NoSuchElementException if fakeTimeLineData has no groups or
            // its first group is empty; the modifier argument passes through unchanged.
            SleepTimelineEntry(
                modifier = modifier,
                language = "es",
                timelineEntry = fakeTimeLineData.entries.first().value.first(),
                onEntryClick = {}
            )
        }
    ) as Function4<BoxScope, Modifier, Composer, Int, Unit>
}
