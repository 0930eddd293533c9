/*
 * Draws a placeholder for locked content: an icon picked by content type sits in the centre, and a
 * strip along the bottom fades from transparent to white and holds the premium tag. The private
 * preview shows it for an article at full width and 140 dp tall.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.dto.plan.ContentType
import com.cyvafen.utilitiesandroid.R

@Preview
@Composable
private fun LockContentOverlayComponentPreview() {
    LockContentWithTagComponent(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp),
        activityType = ContentType.Article
    )
}

@Composable
fun LockContentWithTagComponent(
    modifier: Modifier = Modifier,
    activityType: ContentType,
    contentIconSize: Int = 50
) {
    // Both children set their own align, so the Row is drawn after the Image and covers its lower
    // part wherever they overlap.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // contentIconSize is read as dp, so the default 50 gives a 50 dp square.
        Image(
            painter = painterResource(id = getContentIcon(activityType)),
            contentDescription = null,
            modifier = Modifier
                .size(contentIconSize.dp)
                .align(Alignment.Center)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(colors = listOf(Color.Transparent, Color.White)))
                .padding(8.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TagPremiumItem()
        }
    }
}

/**
 * The when has no else, so the compiler rejects it unless every ContentType has an icon.
 */
private fun getContentIcon(type: ContentType) = when (type) {
    ContentType.Activity,
    ContentType.Classes,
    ContentType.MasterClassLesson -> R.drawable.play_video
    ContentType.Slideshow -> R.drawable.ic_slide
    ContentType.Article -> R.drawable.ic_article
}
