/*
 * Holds a Box-scoped composable lambda that renders GrowthTimelineEntry with sample data from
 * FakeData, plus an empty no-argument lambda.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.presentation.ui.growth.sample.FakeData

object ComposableSingletonsGrowthTimelineEntry {
    /**
     * An 8dp start padding and full width are appended to the caller's modifier. The trailing
     * lambda passed to GrowthTimelineEntry has an empty body.
     */
    val lambda1: @Composable BoxScope.(Modifier) -> Unit = { modifier ->
        GrowthTimelineEntry(
            modifier.padding(start = 8.dp).fillMaxWidth(),
            FakeData.fakeTimelineGrowthEntry
        ) {}
    }

    val lambda2: @Composable () -> Unit = {
    }
}
