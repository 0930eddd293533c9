/*
 * Renders one growth measurement as a timeline row: a header with the baby's age, a body with tags
 * for weight, height and head circumference, and a green-circled timeline node. getBabyAge picks
 * either a plain string or a plural resource for the age, and the header formats it with the
 * entry's months and days. Tapping the row goes through clickableOnce to the caller's
 * onEntryClick.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.TimelineEntryComponent
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.model.track.v2.BabyAge
import com.cyvafen.model.track.v2.TimelineGrowthEntry
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * timelineEntry supplies the age and the three measurement texts, and the caller's modifier gets
 * the click handler added to it.
 */
@Composable
fun GrowthTimelineEntry(
    modifier: Modifier = Modifier,
    timelineEntry: TimelineGrowthEntry,
    onEntryClick: () -> Unit,
) {

    // The header is empty when babyAge is null or getBabyAge returns no label. Plural labels use
    // days as the quantity and months then days as format arguments, so months=3, days=4 picks the
    // plural form for 4.
    TimelineEntryComponent(
        modifier = modifier.clickableOnce {
            onEntryClick()
        },
        header = {
            val babyAgeRes =
                timelineEntry.babyAge?.let { it.getBabyAge()?.let { (idRes, isPlural) -> if (isPlural) pluralStringResource(idRes, it.days, it.months, it.days) else stringResource(idRes) } }

            Text(
                text = babyAgeRes.orEmpty(),
                style = Typography.proximaNovaWithWeight(14)
                    .copy(color = colorResource(com.cyvafen.utilitiesandroid.R.color.gull_gray), fontStyle = FontStyle.Italic)
            )
        },
        body = {
            val entry = timelineEntry
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Equal weights give each tag a third of the row width, in weight, height, head
                // order.
                TLGrowthTag(modifier = Modifier.weight(1f), growthType = GrowthType.WEIGHT, text = entry.weight)
                TLGrowthTag(modifier = Modifier.weight(1f), growthType = GrowthType.HEIGHT, text = entry.height)
                TLGrowthTag(modifier = Modifier.weight(1f), growthType = GrowthType.HEAD, text = entry.headCircumference)
            }
        }
    ) {
        // The trailing lambda is the node drawn beside the entry, and its own content is empty, so
        // only the circle and line from timelineParams show.
        TimelineNode(
            timelineParams = TimelineDefaults.timelineParams(
                circleColor = colorResource(com.cyvafen.utilitiesandroid.R.color.apple),
                lineColor = colorResource(com.cyvafen.utilitiesandroid.R.color.iron),
            )
        ) {
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun GrowthTimelineEntryPreview() {
    // Previews only the node with 8 dp padding, so it needs no sample TimelineGrowthEntry.
    TimelineNode(
        timelineParams = TimelineDefaults.timelineParams(
            circleColor = colorResource(com.cyvafen.utilitiesandroid.R.color.apple),
            lineColor = colorResource(com.cyvafen.utilitiesandroid.R.color.iron),
        ),
        modifier = Modifier.padding(8.dp)
    ) {
    }
}

// Label resource for the baby's age and whether it is a plural resource.
private fun BabyAge?.getBabyAge(): Pair<Int, Boolean>? {
    if (this == null) return null

    // A birth measurement wins over any months or days and uses a non-plural string.
    if (measuredAtBirth) return Pair(R.string.birth_label, false)
    // Two or more months, or zero months with some days, get the combined label: months=3, days=0
    // and months=0, days=12 both land here.
    if (months >= 2 || (months == 0 && days > 0)) return Pair(R.plurals.months_and_days_label, true)
    // Only months=1 reaches this check, whatever the days.
    if (months > 0) return Pair(R.plurals.months_label, true)
    // Zero months with no positive days, or negative months, give no label and so an empty header.
    return null
}
