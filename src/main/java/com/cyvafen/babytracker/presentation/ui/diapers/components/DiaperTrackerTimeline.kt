package com.cyvafen.babytracker.presentation.ui.diapers.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.presentation.ui.diapers.fakedata.diaperFakeData
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.compose.Typography
import java.time.LocalDate
import java.util.Locale

@Composable
fun DiaperTrackerTimeline(
    modifier: Modifier = Modifier,
    language: String,
    timelineEntries: Map<LocalDate, List<DiaperTimelineEntry>>,
    onEntryClick: (DiaperTimelineEntry) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.baby_tracker_timeline),
                style = Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.Bold).copy(
                    color = colorResource(R.color.tundora)
                )
            )
        }
        if (timelineEntries.isNotEmpty()) {
            timelineEntries.forEach { (date, entries) ->
                Text(
                    text = formatLocalDateTimeToPattern(
                        pattern = "MMMM dd, yyyy",
                        localDateTime = date.atStartOfDay(),
                        locale = Locale(language)
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    style = Typography.proximaNovaWithWeight(size = 14).copy(
                        color = colorResource(R.color.tundora),
                        fontStyle = FontStyle.Italic
                    )
                )
                entries.forEachIndexed { index, entry ->
                    key(index) {
                        TimelineNode(
                            timelineParams = TimelineDefaults.timelineParams(
                                circleColor = colorResource(R.color.air_force_blue),
                                circleRadius = 6.dp,
                                lineColor = colorResource(R.color.iron)
                            )
                        ) { modifier ->
                            DiapersTimelineEntry(
                                modifier = modifier.fillMaxWidth(),
                                timelineEntry = entry,
                                language = language,
                                onEntryClick = {
                                    onEntryClick.invoke(entry)
                                }
                            )
                        }
                    }
                }
            }
        } else {
            Text(
                text = stringResource(R.string.baby_tracker_record_baby_diapers),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                style = Typography.proximaNovaWithWeight(16).copy(
                    color = colorResource(R.color.gull_gray),
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DiaperTrackerTimelinePreview() {
    val fakeData = diaperFakeData
    DiaperTrackerTimeline(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        language = "en",
        timelineEntries = fakeData.timelineEntries,
        onEntryClick = {}
    )
}
