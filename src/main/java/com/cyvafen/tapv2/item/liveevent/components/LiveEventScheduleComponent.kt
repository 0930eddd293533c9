/*
 * Draws one live-event schedule card: a colored strip on the left with the start and end times
 * stacked, then the title and an optional instructor name, then a trailing slot the caller fills.
 * LiveEventScheduleComponent builds the card and its row, and hands the strip to the private
 * LiveEventHourComponent. The row's intrinsic height lets the strip stretch to match whichever
 * child is tallest.
 */
package com.cyvafen.tapv2.item.liveevent.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Preview with sample values. The empty additionalContent lambda leaves the trailing slot with
 * nothing drawn.
 */
@Preview(showBackground = true)
@Composable
private fun LiveEventScheduleComponentPreview() {
    LiveEventScheduleComponent(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        title = "Benefits of Establishing Routines From the " +
                "beginning",
        instructorName = "Jane Sample",
        startTime = "09:00",
        endTime = "10:00",
        color = colorResource(id = R.color.newCyvafenBlue),
        additionalContent = { }
    )
}

@Composable
fun LiveEventScheduleComponent(
    modifier: Modifier = Modifier,
    title: String,
    instructorName: String?,
    startTime: String,
    endTime: String,
    color: Color,
    additionalContent: @Composable () -> Unit
) {
    // Fixed look for every card: 4dp elevation, a white container and the extra-small shape.
    // Callers set only size and placement through modifier.
    val cardElevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    val cardColors = CardDefaults.cardColors(containerColor = Color.White)
    val cardShape = ShapeDefaults.ExtraSmall

    Card(
        modifier = modifier,
        elevation = cardElevation,
        colors = cardColors,
        shape = cardShape
    ) {
        // IntrinsicSize.Max sizes the row to its tallest child. The strip's fillMaxHeight then
        // matches the text column's height rather than the incoming maximum.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The strip's width is fixed at 50dp, so times longer than the sample "09:00" may wrap
            // inside it.
            LiveEventHourComponent(
                modifier = Modifier
                    .width(50.dp)
                    .fillMaxHeight(),
                startTime = startTime,
                endTime = endTime,
                color = color
            )

            // weight(1f) gives this column the width left over after the strip and
            // additionalContent are measured. heightIn keeps a one-line card at least 65dp tall.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp,)
                    .heightIn(min = 65.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 8.dp)
                        .wrapContentHeight(),
                    text = title,
                    style = Typography.proximaNovaWithWeight(
                        size = 12,
                        fontWeight = FontWeight.W600
                    ).copy(
                        color = colorResource(R.color.outer_space),
                        lineHeight = 18.sp,
                    )
                )

                // A null instructor drops this line and its bottom padding. The title's own
                // vertical padding still applies.
                instructorName?.let {
                    Text(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = it,
                        style = Typography.proximaNovaWithWeight(
                            size = 10,
                            fontWeight = FontWeight.W400
                        ).copy(colorResource(R.color.gull_gray))
                    )
                }
            }

            // The trailing slot is measured before the weighted column, so anything placed here
            // narrows the title area.
            additionalContent()
        }
    }
}

/**
 * Colored time strip. It fills whatever size the given modifier sets and centers its text in both
 * directions.
 */
@Composable
private fun LiveEventHourComponent(
    modifier: Modifier = Modifier,
    startTime: String,
    endTime: String,
    color: Color
) {
    val proximaNovaRegularFontFamily = Typography.proximaNovaFontFamily()

    Column(
        modifier = modifier
            .background(color),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One span styles all three parts: bold white 12sp text in the shared font family.
        val parsedText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = proximaNovaRegularFontFamily
                )
            ) {
                append(startTime)
                // Newlines put the dash on its own line, so the sample renders as "09:00", a dash,
                // then "10:00" on three lines.
                append("\n‒\n")
                append(endTime)
            }
        }

        // TextAlign.Center centers each of the three lines relative to one another. The column
        // centers the whole block.
        Text(
            text = parsedText,
            textAlign = TextAlign.Center
        )
    }
}
