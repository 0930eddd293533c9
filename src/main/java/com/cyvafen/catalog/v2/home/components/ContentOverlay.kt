/*
 * Draws a card overlay with a content-type icon centred in a box and a row of status badges along
 * the bottom edge. The private extension at the end maps each ContentType to its drawable, and the
 * boolean flags decide which badges are drawn. Icon sizes come in as plain integers and are turned
 * into dp.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.dto.plan.ContentType
import com.cyvafen.utilitiesandroid.R

/**
 * All flags are true here, so the preview shows the favorite badge and the done badge, never the
 * viewed one.
 */
@Preview(showBackground = true)
@Composable
private fun ContentOverlayPreview(){
    ContentOverlay(
        modifier = Modifier.fillMaxWidth().height(140.dp),
        activityType = ContentType.Article,
        viewed = true,
        isFavorite = true,
        isDone = true
    )
}

@Composable
fun ContentOverlay(
    modifier: Modifier = Modifier,
    activityType: ContentType,
    viewed: Boolean,
    isFavorite: Boolean,
    isDone: Boolean,
    contentIconSize: Int = 50,
    actionIconSize: Int = 32
){
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A null contentDescription makes the icon decorative, so accessibility services skip it.
        Image(
            painter = painterResource(id = activityType.getActivityIcon()),
            contentDescription = null,
            modifier = Modifier
                .size(contentIconSize.dp)
                .align(Alignment.Center)
        )

        // The weighted Spacer takes all spare width, which pushes the badge row to the right edge
        // of the bottom bar.
        Row(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth()
                .align(alignment = Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(
                modifier = Modifier.weight(1f)
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if (isFavorite) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_favorite_on),
                        contentDescription = null,
                        modifier = Modifier
                            .size(actionIconSize.dp)
                    )
                }
                // The gap is drawn even when the favorite badge is hidden, so a lone done or
                // viewed badge sits 5dp further left.
                Spacer(modifier = Modifier.width(5.dp))
                // Done takes precedence over viewed
                if (isDone || viewed) {
                    Image(
                        painter = painterResource(id = if (isDone) R.drawable.ic_done_on else com.cyvafen.catalog.R.drawable.ic_round_viewed),
                        contentDescription = null,
                        modifier = Modifier
                            .size(actionIconSize.dp)
                    )
                }
            }
        }
    }
}


/**
 * The when has no else branch, so every ContentType case must be listed here or the code will not
 * compile.
 */
private fun ContentType.getActivityIcon(): Int = when (this) {
    ContentType.Activity, ContentType.Classes, ContentType.MasterClassLesson -> R.drawable.play_video
    ContentType.Slideshow -> R.drawable.icon_slideshows
    ContentType.Article -> R.drawable.ic_article
}
