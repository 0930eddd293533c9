package com.cyvafen.babytracker.presentation.ui.pump.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.cyvafen.babytracker.presentation.ui.pump.PumpSample
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Each lambda is held once in this object and reused. The preview passes "en" as the language and
 * an empty onEntryClick, so a click does nothing here.
 */
object InProgressPumpTimelineItemSingletons {
    /**
     * Preview of in progress pump item
     */
    internal val `lambda-1`: @Composable BoxScope.(Modifier) -> Unit = { modifier ->
        InProgressPumpTimelineItem(
            modifier = modifier.fillMaxWidth(),
            language = "en",
            timelineEntry = PumpSample.fakePumpTimeLineData,
            onEntryClick = { },
        )
    }

    /**
     * Placeholder row showing dashes
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This is the row's only child, so SpaceBetween leaves it at the start edge. It is
            // drawn in 16 SemiBold in the tundora colour.
            Text(
                text = "---",
                style =
                    Typography
                        .proximaNovaWithWeight(16, FontWeight.SemiBold)
                        .copy(color = Color(Colors.tundora)),
            )
        }
    }

    /**
     * Empty content
     */
    internal val `lambda-3`: @Composable () -> Unit = {}
}
