/*
 * Draws a section header as a column: a bold title in a chosen color, an optional italic grey
 * subtitle, then a thin full-width divider. The items sit 10 dp apart and are aligned to the start
 * edge. The title and divider colors default to color resources but can be overridden per call.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
@Preview(showBackground = true)
private fun SectionHeaderDividerPreview() {
    SectionHeaderDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        title = "Playtime ideas",
        subtitle = "Activities by age."
    )
}

/**
 * The default colors are read from resources when the function is composed, so they follow the
 * current resource configuration.
 */
@Composable
fun SectionHeaderDivider(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    color: Color = colorResource(R.color.air_force_blue),
    dividerColor: Color = colorResource(R.color.iron)
) {
    // This padding is chained after the caller's modifier, so it adds to it. With the preview's 8
    // dp, the content sits 24 dp in from each side and 8 dp from the top and bottom.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = color,
            style = Typography.proximaNovaWithWeight(20, FontWeight.W700)
        )
        // A subtitle that is empty, as by default, or only whitespace is skipped. Then only one 10
        // dp gap is left, between the title and the divider.
        if (subtitle.isNotBlank()) {
            Text(
                text = subtitle,
                color = colorResource(R.color.gull_gray),
                style = Typography.proximaNovaWithWeight(12, FontWeight.W400),
                fontStyle = FontStyle.Italic
            )
        }

        // The divider spans the column's width, which is the caller's width minus the 16 dp
        // horizontal padding on each side.
        HorizontalDivider(
            thickness = 1.dp,
            color = dividerColor
        )
    }
}
