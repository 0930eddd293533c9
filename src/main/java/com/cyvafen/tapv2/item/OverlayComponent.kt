/*
 * Draws an overlay on top of a content thumbnail. A centered icon is chosen from the content type,
 * and along the bottom edge a duration badge sits on the left with status icons on the right.
 * OverlayComponent lays these out in a Box and asks getActivityIcon for the center drawable. The
 * favorite, done and viewed flags only decide which status images appear.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.todayplan.R as TodayPlanR
import com.cyvafen.utilitiesandroid.R

/**
 * Sets every flag to true with an Article type, so the badge and both status icons show together.
 */
@Preview(showBackground = true)
@Composable
private fun OverlayComponentPreview() {
    OverlayComponent(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp),
        duration = "10 min",
        activityType = ContentType.Article,
        viewed = true,
        isFavorite = true,
        isDone = true,
    )
}

@Composable
fun OverlayComponent(
    modifier: Modifier = Modifier,
    duration: String?,
    activityType: ContentType,
    viewed: Boolean,
    isFavorite: Boolean,
    isDone: Boolean,
    contentIconSize: Int = 50,
    actionIconSize: Int = 32,
    durationSize: Int = 8
) {
    // The Box stacks its children, so the centered type icon and the bottom row overlap inside
    // whatever size the caller's modifier gives.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(getActivityIcon(activityType)),
            contentDescription = null,
            modifier = Modifier
                .size(contentIconSize.dp)
                .align(Alignment.Center)
        )

        // The row spans the full width at the bottom, inset 10dp at the start, end and bottom but
        // not at the top.
        Row(
            modifier = Modifier
                .padding(
                    start = 10.dp,
                    bottom = 10.dp,
                    end = 10.dp,
                    top = 0.dp
                )
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null duration drops the badge only; the weighted spacer still pushes the status
            // icons to the end.
            if (duration != null) {
                // The clip comes before the background so the translucent black follows the
                // rounded shape, and the padding after it insets the text by durationSize dp
                // within the badge.
                DurationComponent(
                    modifier = Modifier
                        .clip(ShapeDefaults.ExtraSmall)
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(durationSize.dp),
                    duration = duration
                )
            }
            // Weight 1 takes all leftover width, keeping the icon group at the end edge.
            Spacer(Modifier.weight(1f))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (isFavorite) {
                    Image(
                        painter = painterResource(R.drawable.ic_favorite_on),
                        contentDescription = null,
                        modifier = Modifier.size(actionIconSize.dp),
                    )
                }

                // This gap is always present, so a lone done or viewed icon still sits 10dp in
                // from the favorite slot.
                Spacer(Modifier.width(10.dp))

                // Done takes precedence over viewed
                if (isDone || viewed) {
                    Image(
                        painter = painterResource(if (isDone) R.drawable.ic_done_on else TodayPlanR.drawable.ic_round_viewed),
                        contentDescription = null,
                        modifier = Modifier.size(actionIconSize.dp)
                    )
                }

            }
        }
    }
}

/**
 * Used as an expression, this when has no else branch, so a new ContentType value needs its own
 * branch here.
 */
private fun getActivityIcon(type: ContentType) =
    when (type) {
        // These three types share the video icon.
        ContentType.Activity,
        ContentType.Classes,
        ContentType.MasterClassLesson -> R.drawable.play_video

        ContentType.Slideshow -> R.drawable.ic_slide
        ContentType.Article -> R.drawable.ic_article
    }
