package com.cyvafen.babytracker.presentation.ui.pump.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cyvafen.dto.babytracker.feeding.PumpTimelineEntry
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.VolumeMeasurement

import java.time.LocalDateTime

/**
 * The sample's left and right volumes sum to its total: 50 + 50 = 100 ml and 11 + 11 = 22 oz. The
 * durations are set on their own, while start to finish spans two hours. It is shown in metric, and
 * onEntryClick does nothing.
 */
object PumpTimelineEntrySingletons {
    /**
     * Preview of pump item
     */
    internal val `lambda-1`: @Composable BoxScope.(Modifier) -> Unit = { modifier ->
        val pumpTimelineEntry =
            PumpTimelineEntry(
                id = 1,
                notes = "Notes",
                startDateTime = LocalDateTime.of(1996, 10, 22, 10, 0),
                endDateTime = LocalDateTime.of(1996, 10, 22, 12, 0),
                inProgress = false,
                totalAmount = VolumeMeasurement(ml = 100f, oz = 22f),
                leftBreastAmount = VolumeMeasurement(ml = 50f, oz = 11f),
                rightBreastAmount = VolumeMeasurement(ml = 50f, oz = 11f),
                leftBreastDuration = Duration(hours = 1, minutes = 30, seconds = 0),
                rightBreastDuration = Duration(hours = 0, minutes = 30, seconds = 0),
            )

        PumpTimelineEntry(
            modifier = modifier.fillMaxWidth(),
            language = "en",
            timelineEntry = pumpTimelineEntry,
            showInMetricSystem = true,
            onEntryClick = { },
        )
    }
}
