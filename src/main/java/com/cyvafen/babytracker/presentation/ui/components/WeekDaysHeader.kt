/*
 * Draws a row of day columns, one per date in the given list, with each column's width an equal
 * share of the row. Each column shows the short weekday name in the chosen language above the
 * day-of-month number. A date equal to today gets a blue label and a bold white number on a blue
 * circle. Other dates get tundora text on a white circle. The preview fills it with the week from
 * DateUtils, built from the sample feed's current day.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.presentation.ui.feed.home.sample.fakeFeedData
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.DateUtils
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

import java.time.LocalDate

import java.util.Locale

/**
 * Columns follow the order of weekDays, and an empty list gives an empty row. The language string
 * becomes a Locale for the weekday names.
 */
@Composable
fun WeekDaysHeader(
    modifier: Modifier = Modifier,
    weekDays: List<LocalDate>,
    language: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        weekDays.forEach { date ->
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = formatLocalDateTimeToPattern("EEE", date.atStartOfDay(), Locale(language)),
                    style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                        .copy(
                            color = if (date == LocalDate.now()) {
                                colorResource(id = R.color.newCyvafenBlue)
                            } else {
                                colorResource(id = R.color.tundora)
                            },
                            textAlign = TextAlign.Center
                        )
                )

                Text(
                    text = date.dayOfMonth.toString(),
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            color = if (date == LocalDate.now()) {
                                colorResource(id = R.color.newCyvafenBlue)
                            } else {
                                Color.White
                            },
                            shape = CircleShape
                        )
                        .wrapContentSize(),
                    style = Typography
                        .proximaNovaWithWeight(12, FontWeight.W400)
                        .copy(
                            color = if (date == LocalDate.now()) {
                                Color.White
                            } else {
                                colorResource(id = R.color.tundora)
                            },
                            fontWeight = if (date == LocalDate.now()) {
                                FontWeight.W700
                            } else {
                                FontWeight.W400
                            },
                            textAlign = TextAlign.Center
                        )
                )
            }
        }
    }


}

@Preview
@Composable
private fun WeekDaysHeaderPreview() {
    WeekDaysHeader(
        modifier = Modifier.fillMaxWidth(),
        weekDays = DateUtils.getCurrentWeekDays(fakeFeedData.currentDay.toLocalDate()) ,
        language = fakeFeedData.language
    )
}
