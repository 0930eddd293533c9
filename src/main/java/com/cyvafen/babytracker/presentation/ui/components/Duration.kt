/*
 * Shows a labelled row with the time elapsed between two optional Calendar values, formatted as
 * hours and minutes. Duration remembers the text per pair of dates and builds it through
 * calculateDurationText. That helper also passes the raw millisecond difference to the caller's
 * callback whenever it formats a valid range.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

import java.util.Calendar

@Preview(showBackground = true)
@Composable
fun DurationInfoPreview() {
    // The start is 17:31 today, so when the preview renders before 17:31 the end falls before the
    // start and the value reads "0 min".
    val mockStartDate = java.util.Calendar.getInstance().apply {
        set(java.util.Calendar.HOUR_OF_DAY, 17)
        set(java.util.Calendar.MINUTE, 31)
    }

    val mockEndDate = java.util.Calendar.getInstance()
    
    Duration(
        startDate = mockStartDate,
        endDate = mockEndDate,
        onDurationChange = { _ -> }
    )
}

@Composable
fun Duration(
    startDate: Calendar?,
    endDate: Calendar?,
    textLabelColorRes: Int = Colors.tundora,
    textValueColorRes: Int = Colors.tundora,
    onDurationChange: (Long) -> Unit
) {
    // The text is rebuilt, and onDurationChange fired again, only when startDate or endDate
    // changes between compositions.
    val durationText by remember(startDate, endDate) {
        derivedStateOf {
            calculateDurationText(
                startDate,
                endDate,
                onDurationChange
            )
        }
    }

    Row(
        modifier = Modifier.padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.duration_entry_label),
            style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold).copy(
                color = Color(textLabelColorRes)
            ),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .align(Alignment.CenterVertically)
        )
        // The weighted spacer takes the free width, pushing the value text to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = durationText,
            style = Typography.proximaNovaWithWeight(16, FontWeight.Bold).copy(
                color = Color(textValueColorRes)
            ),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

private fun calculateDurationText(
    startDate: Calendar?,
    endDate: Calendar?,
    onDurationChange: (Long) -> Unit
): String {
    // A null date or an end before the start gives "0 min" without calling the callback. Equal
    // times pass and give "0 mins".
    return if (startDate != null && endDate != null && !endDate.before(startDate)) {

        val durationInMillis: Long = endDate.timeInMillis - startDate.timeInMillis

        onDurationChange(durationInMillis)
        // Integer division drops seconds. For example, 5,430,000 ms gives 1 hour with 1,830,000 ms
        // left, which is 30 minutes, so the text is "1 hrs 30 mins".
        val hours = durationInMillis / (60 * 60 * 1000)
        val minutes = (durationInMillis % (60 * 60 * 1000)) / (60 * 1000)

        when {
            // Under an hour only minutes are shown, such as "45 mins".
            hours > 0 -> "$hours hrs $minutes mins"
            else -> "$minutes mins"
        }
    } else {
        "0 min"
    }
}
