/*
 * Renders one plan content entry as a white, elevated card with a cropped thumbnail, an overlay
 * badge, a bottom strip for duration and status actions, and the name below. The single composable
 * reads every value from the given PlansData.Content and keeps no state of its own; callers size
 * and place the card through modifier. Inside the thumbnail box, children are stacked in order, so
 * the badge and strip draw over the image. The badge is picked by the locked flag first and by
 * content type second.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.model.plan.PlansData
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Only the outer Card takes the caller's modifier; every inner size is fixed, so a caller setting
 * a height mainly changes the space left for the title area.
 */
@Composable
fun ContentCard(modifier: Modifier = Modifier, content: PlansData.Content) {
    Card(
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 6.dp
        ),
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Children of this Box are layered in declaration order: image at the bottom, then the
            // centered badge, then the bottom strip on top.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // Coil loads the size1 thumbnail with a crossfade into a fixed 230 by 140 dp area,
                // cropping to fill it, and this area is the frame the badge and strip are placed
                // within.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(content.thumbnails.size1)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .width(230.dp)
                        .height(140.dp),
                    contentScale = ContentScale.Crop
                )
                // Locked content always shows the crown in a white 40 dp circle, and its content
                // type is not checked at all.
                if (content.locked) {
                    Image(
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(Color.White),
                        painter = painterResource(R.drawable.ic_premium_crown)
                    )
                } else {
                    // For unlocked content a 40 dp half-transparent black badge is centered on the
                    // thumbnail to hold the type icon.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(40.dp)
                            .clip(ShapeDefaults.ExtraLarge)
                            .background(Color.Black.copy(alpha = .5f))
                    ) {
                        // Only Slideshow gets the slideshow icon; every other content type falls
                        // through to the play icon.
                        if (content.contentType == PlansData.Content.ContentType.Slideshow) {
                            Image(
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.Center),
                                painter = painterResource(com.cyvafen.todayplan.R.drawable.ic_slideshow)
                            )
                        } else {
                            Image(
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.Center),
                                painter = painterResource(com.cyvafen.todayplan.R.drawable.ic_play)
                            )
                        }
                    }
                }
                // Given the same 230 dp width as the thumbnail and aligned to its bottom, the
                // strip's transparent-to-white gradient fades the image into the card behind the
                // duration and actions.
                Row(
                    modifier = Modifier
                        .width(230.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.White
                                )
                            )
                        )
                        .padding(8.dp)
                        .align(Alignment.BottomCenter),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The dark duration pill is drawn only when duration is non-null.
                    content.duration?.let { duration ->
                        DurationComponent(Modifier
                            .clip(ShapeDefaults.ExtraSmall)
                            .background(Color.Black.copy(alpha = 0.5f))
                            .padding(8.dp), duration)
                    }
                    // The weighted spacer takes all leftover width, keeping the actions at the
                    // right edge whether or not the duration pill is present.
                    Spacer(modifier = Modifier.weight(1f))
                    // A null done is passed as false, while faved and viewed are forwarded
                    // unchanged.
                    TagContentActionsItem(content.faved, content.done ?: false, content.viewed)
                }
            }
            // fillMaxSize lets the title area take whatever space the card has below the thumbnail
            // and center the text in it.
            Box(modifier = Modifier
                .fillMaxSize(),
                contentAlignment = Alignment.Center) {
                // A null name becomes an empty string, so the padded title area keeps its size
                // instead of collapsing.
                Text(
                    content.name ?: "",
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    style = Typography.proximaNovaWithWeight(
                        size = 15,
                        fontWeight = FontWeight.W600
                    )
                )
            }
        }
    }
}
