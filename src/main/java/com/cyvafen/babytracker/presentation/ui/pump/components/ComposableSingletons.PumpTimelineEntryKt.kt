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
 * durations are set on their own, while start to finish spans two hours. isRunning is true, and
 * editEntry does nothing.
 */
object `ComposableSingletons$PumpTimelineEntryKt` {
    /**
     * Preview of pump item
     */
    internal val `lambda-1`: @Composable BoxScope.(Modifier) -> Unit = { modifier ->
        val pumpTimelineEntry =
            PumpTimelineEntry(
                id = 1,
                note = "Notes",
                start = LocalDateTime.of(1996, 10, 22, 10, 0),
                finish = LocalDateTime.of(1996, 10, 22, 12, 0),
                deleted = false,
                totalVolume = VolumeMeasurement(volumeMl = 100f, volumeOz = 22f),
                leftVolume = VolumeMeasurement(volumeMl = 50f, volumeOz = 11f),
                rightVolume = VolumeMeasurement(volumeMl = 50f, volumeOz = 11f),
                totalDuration = Duration(hour = 1, min = 30, sec = 0),
                totalPumpTime = Duration(hour = 0, min = 30, sec = 0),
            )

        PumpTimelineEntry(
            modifier = modifier.fillMaxWidth(),
            "en",
            entry = pumpTimelineEntry,
            isRunning = true,
            editEntry = { },
        )
    }
}
