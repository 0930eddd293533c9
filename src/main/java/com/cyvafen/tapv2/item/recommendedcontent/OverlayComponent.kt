/*
 * Draws the overlay laid over a recommended-content card: a 50dp icon centred in the box, picked
 * by content type, and a bottom row with an optional duration badge on the left and status icons
 * on the right. OverlayComponent stacks both layers in one Box sized by the caller's modifier, and
 * getActivityIcon maps the ContentType to its drawable. All state comes in through parameters and
 * nothing is kept between recompositions.
 */
package com.cyvafen.tapv2.item.recommendedcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp

import com.cyvafen.dto.plan.ContentType
import com.cyvafen.todayplan.R

@Composable
fun OverlayComponent(
    modifier: Modifier = Modifier,
    duration: String?,
    activityType: ContentType,
    viewed: Boolean,
    isFavorite: Boolean,
    isDone: Boolean,
) {
    // Both children set their own align, so the TopStart content alignment does not decide where
    // either of them goes.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(getActivityIcon(activityType)),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .align(Alignment.Center)
        )
        // Padding comes before fillMaxWidth, so the row spans the full width minus 10dp on each
        // side and sits 10dp above the bottom edge.
        Row(
            modifier = Modifier
                .padding(
                    start = 10.dp,
                    end = 10.dp,
                    bottom = 10.dp,
                )
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null duration removes the badge entirely rather than showing an empty chip.
            duration?.let {
                DurationComponent(
                    modifier = Modifier
                        .clip(ShapeDefaults.ExtraSmall)
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(8.dp),
                    duration = duration
                )
            }

            // The weighted spacer takes all free width, so the status icons stay pinned to the
            // right edge whether or not the badge is shown.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (isFavorite) {
                    Image(
                        painter = painterResource(R.drawable.tap_ic_favorite_selected),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                }
                // This 10dp gap is laid out even when the favorite icon is hidden, so a lone done
                // or viewed icon still keeps that inset.
                Spacer(modifier = Modifier.width(10.dp))
                // Done wins over viewed: done and viewed shows the check, viewed alone shows the
                // viewed icon, and neither shows nothing.
                if (isDone || viewed) {
                    Image(
                        painter = painterResource(
                            if (isDone) {
                                R.drawable.ic_round_done_check
                            } else {
                                R.drawable.ic_round_viewed
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                }
            }
        }
    }
}

/**
 * The when is used as a value, so it must cover every ContentType, and a new type will not compile
 * until it gets a branch here.
 */
private fun getActivityIcon(type: ContentType) =
    when (type) {
        // These three types all use the play-video icon.
        ContentType.Classes, ContentType.Activity, ContentType.MasterClassLesson -> R.drawable.play_video
        ContentType.Slideshow -> R.drawable.ic_slide
        ContentType.Article -> R.drawable.ic_article
    }
