/*
 * Builds a full-width header row for a detail screen: a 60dp icon at the start, an 8dp gap, then a
 * title and subtitle stacked by TextBlock. Children are centered vertically in the row.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R

@Preview(showBackground = true)
@Composable
fun DetailHeaderPreview() {
    // The title fills slept_for_label with "Sam" as its format argument, while the subtitle is
    // passed as plain text.
    DetailHeader(
        iconRes = R.drawable.ic_sleep_detail,
        title = stringResource(id = R.string.slept_for_label, "Sam"),
        subtitle = "1h 25 min"
    )
}

@Composable
fun DetailHeader(
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative and
        // skip it.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(60.dp)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The subtitle is passed to TextBlock's text parameter.
        TextBlock(
            title = title,
            text = subtitle
        )
    }
}
