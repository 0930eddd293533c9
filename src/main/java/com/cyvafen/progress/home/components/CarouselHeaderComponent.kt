/*
 * Draws a one-row section header with a bold title and, optionally, a smaller tappable action
 * label at the end. Both colors are color resource ids resolved with colorResource, so callers
 * pass R.color values, not Color objects. The label's click goes through clickableOnce and then
 * calls onActionButtonClick if one was given.
 */
package com.cyvafen.progress.home.components

import androidx.annotation.ColorRes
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
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Passes both a title and an action label, so the preview renders both parts of the row.
 */
@Composable
@Preview(showBackground = true)
private fun CarouselHeaderComponentPreview() {
    CarouselHeaderComponent(
        title = "Related activities to this skill",
        actionButton = "View all"
    )
}

@Composable
fun CarouselHeaderComponent(
    title: String,
    modifier: Modifier = Modifier,
    @ColorRes titleTextColor: Int = R.color.outer_space,
    actionButton: String? = null,
    @ColorRes actionButtonTextColor: Int = R.color.cyvafenMainShade5,
    onActionButtonClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title whatever width the action label leaves, so a long title wraps
        // rather than pushing the label out of the row.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .weight(1f),
            text = title,
            color = colorResource(id = titleTextColor),
            style = Typography.proximaNovaWithWeight(17, FontWeight.W700)
        )
        // With a null label, no second Text is composed and onActionButtonClick is never used. A
        // label with a null callback still shows and is clickable but does nothing.
        if (actionButton != null) {
            Text(
                modifier = Modifier
                    .padding(16.dp)
                    .clickableOnce {
                        onActionButtonClick?.invoke()
                    },
                text = actionButton,
                color = colorResource(id = actionButtonTextColor),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W700)
            )
        }
    }
}
