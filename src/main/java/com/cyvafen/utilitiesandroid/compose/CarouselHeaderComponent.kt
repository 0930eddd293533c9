/*
 * Draws a one-row section header with a title on the left and, when an action label is given, a
 * tappable label on the right. Colours are passed in as resource ids and resolved when the header
 * is composed.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

/**
 * The preview passes an action label so that it shows the two-text layout.
 */
@Preview(showBackground = true)
@Composable
private fun CarouselHeaderComponentPreview() {
    CarouselHeaderComponent(
        title = "Activities by age",
        actionButton = "View all",
    )
}

/**
 * The two colour parameters must be colour resource ids, not colour values, because both go
 * through colorResource.
 */
@Composable
fun CarouselHeaderComponent(
    title: String,
    modifier: Modifier = Modifier,
    titleTextColor: Int = R.color.outer_space,
    actionButton: String? = null,
    actionButtonTextColor: Int = R.color.cyvafenMainShade5,
    onActionButtonClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title whatever width is left after the unweighted action label is
        // measured, so a long title wraps rather than pushing the label out of the row.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .weight(1f),
            color = colorResource(titleTextColor),
            style = Typography.proximaNovaWithWeight(17, FontWeight.W700)
        )

        // If actionButton is null, nothing is drawn on the right and the title gets the whole row.
        // If only onActionButtonClick is null, the label still shows, but tapping it does nothing.
        actionButton?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(16.dp)
                    .clickableOnce(onClick = { onActionButtonClick?.invoke() }),
                color = colorResource(actionButtonTextColor),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W700),
            )
        }
    }
}
