/*
 * Draws a single row of week days. Each entry in weekDays becomes an equal-width column, with its
 * label above its day-of-month number. The number gets a filled background when that date's
 * weekday matches selectedDay. Tapping a column sends UiAction.OnSelectDay with that column's date
 * through onUiAction, so the caller holds the selection and passes the new selectedDay back in.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilities.getDayOfWeek
import com.cyvafen.utilitiesandroid.compose.Typography

import java.util.Calendar
import java.util.Date

/**
 * Each pair holds a label (first) and a date (second). selectedDay is compared with getDayOfWeek()
 * of each date, so it must use the same weekday numbering as that extension.
 */
@Composable
fun WeeklyCalendar(weekDays: List<Pair<String, Date>>, selectedDay: Int, onUiAction: (UiAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White), Arrangement.Top, Alignment.Start
    ) {
        Row(modifier = Modifier.padding(horizontal = 8.dp), Arrangement.Start, Alignment.Top) {
            weekDays.forEach { pair ->
                val day by remember(pair.second) {
                    derivedStateOf {
                        // Uses the default time zone. For example, a date of 7 March yields "7".
                        Calendar.getInstance().apply {
                            time = pair.second
                        }.get(Calendar.DAY_OF_MONTH).toString()
                    }
                }
                // Matches by weekday only, so any two dates in the list that share a weekday are
                // both highlighted.
                val isSelected = pair.second.getDayOfWeek() == selectedDay

                // weight(1f) splits the padded row width evenly, giving each of seven entries one
                // seventh.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { onUiAction(UiAction.OnSelectDay(pair.second)) },
                    Arrangement.Top,
                    Alignment.Start
                ) {
                    Text(
                        text = pair.first,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.gull_gray),
                        textAlign = TextAlign.Center,
                        style = Typography.proximaNovaSemiBold(size = 14)
                    )
                    // aspectRatio(1f) makes the box square at the column's width. Because padding
                    // comes before background, the highlight is inset 8dp inside that square.
                    Box(
                        modifier = Modifier
                            .aspectRatio(1f)
                            .padding(8.dp)
                            .background(
                                if (isSelected) colorResource(id = R.color.newCyvafenBlue) else Color.Transparent,
                                ShapeDefaults.ExtraSmall
                            ),
                        Alignment.TopStart
                    ) {
                        // The explicit 17sp fontSize takes precedence over the size 14 set in the
                        // style.
                        Text(
                            text = day,
                            modifier = Modifier.align(Alignment.Center),
                            color = if (isSelected) Color.White else colorResource(id = R.color.tundora),
                            textAlign = TextAlign.Center,
                            fontSize = 17.sp,
                            style = if (isSelected) Typography.proximaNovaExtraBold(size = 14) else Typography.proximaNovaSemiBold(
                                size = 14
                            ),
                        )
                    }
                }
            }
        }
    }
}
