/*
 * Draws a Glance widget strip for a week: a row of day initials above a row of dot images, with
 * one column for each entry in the progress list. WeekProgressBar walks the list twice in the same
 * order. It passes each day's index to dayInitial for its letter and each day's done flag to
 * WeekDayDot for its image. Both rows use the same item size and the same end padding, which keeps
 * each letter over its dot.
 */
package com.cyvafen.widgets.streaks.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.cyvafen.widgets.R
import com.cyvafen.widgets.streaks.state.StreaksWidgetUiState

/**
 * Columns follow the list order, not dayIndex. An empty list yields two empty rows with only the
 * spacer between them.
 */
@Composable
fun WeekProgressBar(
    progress: List<StreaksWidgetUiState.WeekDayProgress>,
    itemSize: Dp = 30.dp,
    rowSpacer: Dp = 4.dp,
    letterFontSize: TextUnit = 16.sp,
    modifier: GlanceModifier = GlanceModifier
) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        Row {
            progress.forEachIndexed { index, day ->
                // The gap goes only between items (as end padding: a Glance row holds at most 10
                // children, so 7 days and 6 spacers would lose the last days), so the letter row
                // and the dot row get the same width and each letter sits over its dot. For 7 days
                // at 30.dp that is 7 × 30 + 6 × 8 = 258.dp.
                Box(modifier = GlanceModifier.padding(end = if (index != progress.lastIndex) 8.dp else 0.dp)) {
                    WeekDayLetter(
                        letter = context.dayInitial(day.dayIndex),
                        itemSize = itemSize,
                        fontSize = letterFontSize
                    )
                }
            }
        }
        Spacer(modifier = GlanceModifier.height(rowSpacer))
        Row {
            // This must repeat the letter row's padding rule exactly. Changing the gap in one row
            // alone shifts the dots out from under their letters.
            progress.forEachIndexed { index, day ->
                Box(modifier = GlanceModifier.padding(end = if (index != progress.lastIndex) 8.dp else 0.dp)) {
                    WeekDayDot(isDone = day.isDone, itemSize = itemSize)
                }
            }
        }
    }
}

@Composable
private fun WeekDayLetter(letter: String, itemSize: Dp, fontSize: TextUnit) {
    // The fixed square box sets the column width, not the text, so a wide or empty letter still
    // takes exactly itemSize.
    Box(
        modifier = GlanceModifier.size(itemSize),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = letter,
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = fontSize,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

@Composable
private fun WeekDayDot(isDone: Boolean, itemSize: Dp) {
    // Done days show the filled icon and other days the plain dot. The null content description
    // leaves the image unlabelled for accessibility services.
    Image(
        provider = ImageProvider(
            if (isDone) {
                R.drawable.widget_ic_done_on
            } else {
                R.drawable.widget_streak_day_dot
            }
        ),
        contentDescription = null,
        modifier = GlanceModifier.size(itemSize)
    )
}

// Day index 0 is Sunday; unknown indices yield an empty label.
private fun Context.dayInitial(dayIndex: Int): String = when (dayIndex) {
    0 -> getString(R.string.widget_streak_day_initial_sun)
    1 -> getString(R.string.widget_streak_day_initial_mon)
    2 -> getString(R.string.widget_streak_day_initial_tue)
    3 -> getString(R.string.widget_streak_day_initial_wed)
    4 -> getString(R.string.widget_streak_day_initial_thu)
    5 -> getString(R.string.widget_streak_day_initial_fri)
    // For example, dayIndex 7 matches no branch, so its column shows no letter but keeps its width
    // and its dot.
    6 -> getString(R.string.widget_streak_day_initial_sat)
    else -> ""
}
