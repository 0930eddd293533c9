/*
 * Renders one suggested activity as a small white card with a raised shadow. The card shows a
 * cropped thumbnail loaded from the item's thumbnail value, with a centered status badge picked
 * from the item's completed and locked flags. A short fade to white covers the image's lower edge,
 * and the title sits below. The caller sets the card's size through modifier: the image takes a
 * fixed 85dp height and the title fills whatever is left.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.activitydetail.previewState
import com.cyvafen.model.activity.v4.SuggestedContent
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.LockCrownComponent
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun SuggestedContentCardPreview() {
    // This preview needs previewState.activityDetail to be non-null and to hold at least one
    // suggested item, or the !! or first() throws when the preview renders. At 120 by 140dp, the
    // title gets 140 − 85 = 55dp below the image.
    SuggestedContentCard(
        modifier = Modifier
            .width(120.dp)
            .height(140.dp),
        activity = previewState.activityDetail!!.suggestedContent.first()
    )
}

@Composable
fun SuggestedContentCard(
    modifier: Modifier = Modifier,
    activity: SuggestedContent
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // Coil loads the thumbnail asynchronously, and Crop fills the full-width by 85dp
                // area by cutting off overflow instead of leaving empty bands. The Box has no size
                // of its own, so this image sets its size, and the badge and fade are placed
                // against it.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(activity.thumbnail)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(85.dp),
                    contentScale = ContentScale.Crop
                )

                // Status badge over the thumbnail: completed, locked, or playable
                when {
                    // completed is tested before locked, so an item that is both completed and
                    // locked shows the check, not the lock.
                    activity.completed -> {
                        // Clipping the 24dp square with the ExtraLarge shape rounds it into a
                        // circle filled with the apple color, and the 14dp check is centered
                        // inside it.
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .clip(ShapeDefaults.ExtraLarge)
                                .background(colorResource(id = R.color.apple))
                                .align(Alignment.Center),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_check),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(14.dp)
                                    .align(Alignment.Center)
                            )
                        }
                    }
                    activity.locked -> {
                        LockCrownComponent(
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.Center)
                        )
                    }
                    else -> {
                        // This branch runs when neither flag is set and shows a play icon at the
                        // same 24dp size as the other badges.
                        Image(
                            painter = painterResource(id = R.drawable.play_video),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.Center),
                            contentScale = ContentScale.Crop
                        )
                    }
                }


                // This fade is declared after the badge, so it draws on top within the Box. It is
                // 25dp tall at the bottom of the 85dp image, spanning 60–85dp, which keeps it
                // clear of the centered badge at about 30.5–54.5dp. Fading from transparent to
                // white blends the image into the white card behind the title.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(25.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.White
                                )
                            )
                        )
                        .align(Alignment.BottomCenter),
                )
            }

            // fillMaxSize claims all the space left in the card, then wrapContentHeight centers
            // the measured text vertically within that space. Titles longer than three lines are
            // cut after the third.
            Text(
                text = activity.title,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxSize()
                    .wrapContentHeight(),
                maxLines = 3,
                style = Typography
                    .proximaNovaWithWeight(size = 12, fontWeight = FontWeight.W600)
                    .copy(
                        color = colorResource(id = R.color.charleston_green),
                        textAlign = TextAlign.Center
                    )
            )
        }
    }
}
