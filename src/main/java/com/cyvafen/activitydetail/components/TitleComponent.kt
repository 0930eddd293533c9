/*
 * Draws the header block of an activity detail screen as one top-aligned Column: a bold title, an
 * optional right-aligned age line, a thin divider, then an italic subtitle. The caller's modifier
 * applies only to the outer Column, and each child sets its own padding and colour. A private
 * preview renders it with sample text.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.activitydetail.R
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun TitleComponent(
    modifier: Modifier = Modifier,
    title: String,
    ageRange: String?,
    subtitle: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title has no bottom padding, so the spacing to the next row comes from the age line
        // or the divider's own 8dp top padding.
        Text(
            text = title,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            ),
            color = colorResource(id = UtilR.color.tundora),
            style = Typography.proximaNovaWithWeight(size = 22, fontWeight = FontWeight.W700),
        )

        // When ageRange is null the row is not emitted at all. Otherwise the value is inserted
        // into the age_range string resource: "2" in the preview becomes that resource's text with
        // "2" substituted. fillMaxWidth is needed so TextAlign.Right reaches the right edge, 16dp
        // in from it.
        ageRange?.let { range ->
            Text(
                text = stringResource(id = R.string.age_range, range),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = 16.dp
                    ),
                color = colorResource(id = UtilR.color.gull_gray),
                textAlign = TextAlign.Right,
                style = Typography.proximaNovaWithWeight(size = 12, fontWeight = FontWeight.W400),
            )
        }

        // The 16dp start and end insets line the divider up with the title and subtitle text.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp
                ),
            thickness = 1.dp,
            color = colorResource(id = UtilR.color.iron)
        )

        // Padding on all four sides here also supplies the block's bottom spacing.
        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = colorResource(id = UtilR.color.tundora),
            fontStyle = FontStyle.Italic,
            style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W400),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TitleComponentPreview() {
    // The extra vertical padding shows how an outer modifier wraps the whole column.
    TitleComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 16.dp
            ),
        title = "Hand to hand",
        ageRange = "2",
        subtitle = "Learn how to encourage vocabulary building through play, and other techniques to foster heatlhy language development."
    )
}
