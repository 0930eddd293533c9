/*
 * Draws a 105 dp thumbnail, cropped and clipped to small rounded corners, loaded by Coil from the
 * given string, and stacks overlays on it inside a Box. Locked items get only a centred crown on a
 * white circle. Unlocked items get a centred icon picked by getContentIcon from the content type.
 * When an unlocked item is completed or viewed, a small status row also appears in the bottom-end
 * corner.
 */
package com.cyvafen.tapv2.areacontent.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.dto.plan.ContentItemType
import com.cyvafen.utilitiesandroid.R

/**
 * The favorite flag only has an effect when locked is false and completed or viewed is true; in
 * every other case it is ignored.
 */
@Composable
fun ContentThumbnail(
    thumbnail: String,
    contentType: ContentItemType,
    locked: Boolean,
    completed: Boolean,
    favorite: Boolean,
    viewed: Boolean,
) {
    // Children are drawn in order, so the image comes first and each later overlay paints over it;
    // each overlay's align overrides TopStart.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        if (locked) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(thumbnail)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(105.dp)
                    .clip(ShapeDefaults.Small),
                contentScale = ContentScale.Crop,
            )
            // Because background comes after size, the white circle fills the whole 40 dp box
            // behind the crown drawable.
            Image(
                painter = painterResource(id = R.drawable.ic_premium_crown),
                contentDescription = null,
                modifier = Modifier.size(40.dp).align(Alignment.Center).background(Color.White, CircleShape)
            )
        } else {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(thumbnail)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(105.dp)
                    .clip(ShapeDefaults.Small),
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = painterResource(id = getContentIcon(contentType)),
                contentDescription = null,
                modifier = Modifier.size(40.dp).align(Alignment.Center)
            )
            // This one value sets both the row's inset from the bottom and end edges and the gap
            // before the status icon.
            val padding = 8
            Row(
                modifier = Modifier
                    .padding(end = padding.dp, bottom = padding.dp)
                    .align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // If neither flag is set the row stays empty, so a favorite item with no progress
                // shows no badge.
                if (completed || viewed) {
                    if (favorite) {
                        Image(
                            painter = painterResource(id = com.cyvafen.todayplan.R.drawable.tap_ic_favorite_selected),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp)
                        )
                    }
                    // The spacer is added even when the favorite icon is absent, so the status
                    // icon always keeps an 8 dp gap on its left.
                    Spacer(modifier = Modifier.width(padding.dp))
                    // Completed takes precedence: when both completed and viewed are true, the
                    // done icon is shown rather than the viewed one.
                    Image(
                        painter = painterResource(id = if (completed) R.drawable.ic_done_action_on else com.cyvafen.todayplan.R.drawable.ic_round_viewed),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp)
                    )
                }
            }
        }
    }
}

/**
 * Only Slideshow gets its own icon; Activity and every other type, including any added later, fall
 * back to the play icon.
 */
private fun getContentIcon(contentType: ContentItemType): Int = when(contentType) {
    ContentItemType.Activity -> R.drawable.play_video
    ContentItemType.Slideshow -> R.drawable.ic_slide
    else -> R.drawable.play_video
}
