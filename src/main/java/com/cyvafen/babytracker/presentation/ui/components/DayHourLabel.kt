/*
 * Renders one time-of-day string, such as "12:00", as small gray centered text; the caller's
 * modifier goes straight to the Text.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
private fun DayHourLabelPreview() {
    DayHourLabel(
        modifier = Modifier
            .height(24.dp)
            .padding(start = 8.dp, end = 24.dp),
        hour = "12:00"
    )
}

/**
 * Sets no size of its own, so width, height and padding come from the caller's modifier; only the
 * text style is fixed, at size 10 and weight W400.
 */
@Composable
fun DayHourLabel(
    modifier: Modifier = Modifier,
    hour: String
) {
    Text(
        modifier = modifier,
        text = hour,
        style = Typography.proximaNovaWithWeight(10, FontWeight.W400).copy(
            color = colorResource(R.color.gull_gray),
            textAlign = TextAlign.Center
        )
    )
}
