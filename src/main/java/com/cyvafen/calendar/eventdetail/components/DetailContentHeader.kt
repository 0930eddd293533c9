/*
 * Renders the header of an event detail screen as one row: an optional circular image loaded from
 * a URL, then a column with an optional course-title badge, the event title and, for live events,
 * a blinking live indicator. The caller's strings decide what appears, since an empty image URL or
 * course title removes that element entirely instead of leaving an empty placeholder. The preview
 * passes sample event data with both of those strings empty, so only the title and live indicator
 * show there.
 */
package com.cyvafen.calendar.eventdetail.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cyvafen.calendar.eventdetail.state.UiAction
import com.cyvafen.calendar.eventdetail.state.liveEventPreviewData
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Preview(
    device = "id:pixel_8",
    showBackground = true
)
@Composable
private fun DetailContentHeaderPreview() {
    // The `!!` makes the preview throw if the sample data has no event or no title; the empty
    // imageUrl and courseTitle hide the image and badge.
    DetailContentHeader(
        modifier = Modifier.padding(16.dp),
        title = liveEventPreviewData.event?.title!!,
        courseTitle = "",
        isLive = true,
        imageUrl = "",
        onUiAction = {},
    )
}

/**
 * Lays out the header from plain values; the caller decides whether the event is live and which
 * optional texts to pass.
 */
@Composable
fun DetailContentHeader(
    modifier: Modifier = Modifier,
    title: String,
    courseTitle: String,
    isLive: Boolean,
    imageUrl: String,
    onUiAction: (UiAction) -> Unit,
) {
    // The caller's modifier comes first, so its padding sits outside this row's own 8 dp padding;
    // 16 dp separates the image from the text column.
    Row(
        modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (imageUrl.isNotEmpty()) {
            // Modifier order matters here: the shadow is drawn outside the clip, with clip set to
            // false so it is not cut off, and the final clip keeps the loaded image inside the 110
            // dp circle.
            Box(
                modifier = Modifier
                    .size(110.dp)
                    .shadow(10.dp, CircleShape, false)
                    .background(colorResource(id = R.color.gull_gray), CircleShape)
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.gull_gray),
                        shape = CircleShape,
                    )
                    .clip(CircleShape),
                contentAlignment = Alignment.TopStart,
            ) {
                // Coil loads the URL asynchronously and stretches the result over the whole
                // circle; the null content description makes accessibility services treat the
                // image as decorative.
                AsyncImage(
                    model = imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = null,
                )
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A blank course title gives no badge, so the title then sits at the top of the
            // column.
            if (courseTitle.isNotEmpty()) {
                Surface(
                    modifier = Modifier,
                    shape = RoundedCornerShape(4.dp),
                    color = colorResource(
                        id = R.color.newCyvafenBlue,
                    ),
                ) {
                    Text(
                        text = courseTitle,
                        modifier = Modifier.padding(4.dp),
                        style = Typography.proximaNovaWithWeight(
                            12,
                            FontWeight.W500,
                        ).copy(color = Color.White),
                    )
                }
            }

            // The title is always shown, even when empty, because it is the only unconditional
            // item in the column.
            Text(
                text = title,
                style = Typography.proximaNovaWithWeight(20, FontWeight.W700).copy(color = colorResource(R.color.tundora)),
            )
            // Blinking alpha for the live indicator
            val alpha by rememberInfiniteTransition().animateFloat(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(600, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
            )
            // The transition above runs on every composition whatever isLive is; this flag only
            // decides whether its alpha is used.
            if (isLive) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The dot's opacity moves linearly from 1 to 0 over 600 ms and back again, so
                    // it reaches 0.5 at 300 ms and a full blink takes 1200 ms.
                    Image(
                        painter = painterResource(id = R.drawable.ic_live_circle),
                        null,
                        modifier = Modifier
                            .width(15.dp)
                            .height(15.dp)
                            .alpha(alpha)
                            .clip(CircleShape)
                            .clickableOnce {
                            },
                    )
                    // Only the dot fades; this label stays fully opaque and takes its string from
                    // the calendar module's resources rather than the shared utilities resources.
                    Text(
                        text = stringResource(com.cyvafen.calendar.R.string.calendar_live_now),
                        style = Typography.proximaNovaWithWeight(12, FontWeight.W600).copy(color = colorResource(R.color.lust))
                    )
                }
            }
        }
    }
}
