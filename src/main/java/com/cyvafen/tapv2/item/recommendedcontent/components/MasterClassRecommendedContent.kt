/*
 * Renders one master class lesson as a tappable recommended-content card and passes taps up
 * through onUiAction instead of acting on them itself. From top to bottom, the card stacks an
 * optional header stripe, a 140dp image area and the lesson title. Inside the image area the
 * picture is drawn first, then a white fade over its bottom, then either a lock layer or a
 * duration overlay. Later layers paint over earlier ones.
 */
package com.cyvafen.tapv2.item.recommendedcontent.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.dto.plan.MasterClassContent
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.LockContentWithTagComponent
import com.cyvafen.tapv2.item.OverlayComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Both content.locked and content.masterClassId must be non-null. locked is read with !! while the
 * card is drawn and masterClassId when it is tapped, so a null value throws at that point.
 */
@Composable
fun MasterClassRecommendedContent(
    modifier: Modifier = Modifier,
    header: String?,
    contentType: ContentType,
    content: MasterClassContent,
    onUiAction: (UiAction) -> Unit
) {
    val context = LocalContext.current

    Card(
        modifier = modifier.clickableOnce {
            // The tap forwards the lock flag, the master class id and the lesson id, tagged with
            // Source.RECOMMENDED_CONTENT. The receiver decides what happens for a locked lesson;
            // the card itself opens nothing.
            onUiAction.invoke(
                UiAction.OnMasterClassLessonClick(
                    content.locked!!,
                    content.masterClassId!!,
                    content.id,
                    Source.RECOMMENDED_CONTENT
                )
            )
        },
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // With a null header no stripe is drawn, and the image area starts at the card's top edge.
        header?.let {
            StripeComponent(modifier = Modifier
                .fillMaxWidth()
                .height(35.dp), it)
        }

        // The fixed 140dp height keeps the image area the same size on every card, whatever the
        // picture's own aspect ratio.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            contentAlignment = Alignment.TopStart
        ) {

            // Crop scales the picture to cover the whole box and trims the overflow. With a null
            // content description, accessibility services skip the image, so the title below is
            // the card's only text.
            AsyncImage(
                ImageRequest.Builder(LocalContext.current)
                    .data(content.image)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Fades the bottom of the image into the card's white background
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.White),
                        )
                    )
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {}

            // Locked lessons get the lock layer over the full image area, always tagged as
            // MasterClassLesson rather than the caller's contentType. Unlocked lessons get the
            // duration overlay instead, so the two layers never appear together.
            if (content.locked!!) LockContentWithTagComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp),
                activityType = ContentType.MasterClassLesson
            ) else {
                // Viewed, favorite and done badges are always off in this card. Only the video
                // length and the caller's contentType vary.
                OverlayComponent(
                    modifier = Modifier
                        .fillMaxSize(),
                    duration = content.videoLength,
                    activityType = contentType,
                    viewed = false,
                    isFavorite = false,
                    isDone = false
                )
            }
        }

        // Titles longer than two lines are cut off after the second line, which keeps card heights
        // bounded.
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 10.dp),
            text = content.title,
            maxLines = 2,
            style = Typography.proximaNovaWithWeight(16, FontWeight.W600).copy(
                color = colorResource(R.color.neutral_dark_gray)
            )
        )

    }
}
