/*
 * Draws one icon centered inside a box whose size the caller sets through modifier. When the
 * content is done, the icon is a blue checkmark; otherwise it is a drawable the caller chooses,
 * which defaults to the play-video one.
 */
package com.cyvafen.progress.chart.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

@Composable
@Preview(showBackground = true)
private fun ContentOverlayPreview() {
    // Because isDone is true here, the preview shows the checkmark centered in a full-width box
    // that is 140.dp tall.
    ContentOverlay(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp),
        isDone = true
    )
}

@Composable
fun ContentOverlay(
    modifier: Modifier = Modifier,
    isDone: Boolean,
    @DrawableRes contentIcon: Int = R.drawable.play_video,
    contentIconSize: Int = 50
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // When isDone is true, contentIcon is ignored. contentIconSize is read as dp, so the
        // default of 50 draws a 50.dp square whichever drawable is shown.
        Image(
            painter = if (isDone) painterResource(id = R.drawable.ic_blue_checkmark)
            else painterResource(id = contentIcon),
            contentDescription = null,
            modifier = Modifier
                .size(contentIconSize.dp)
                .align(Alignment.Center)
        )
    }
}
