/*
 * Draws one recommended class as a white, elevated card that can be clicked: an optional header
 * stripe, then a 140 dp image area, then the title. The image area stacks three layers in a Box:
 * the cropped image, a gradient band across its bottom, and then either a lock overlay or a status
 * overlay. Everything shown comes from the ClassesContent argument. The only way out is
 * onUiAction, which fires when the card is clicked. The locked flag is force-unwrapped both here
 * in composition and in the click handler.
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
import com.cyvafen.dto.plan.ClassesContent
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.LockContentWithTagComponent
import com.cyvafen.tapv2.item.OverlayComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun ClassRecommendedContent(
    modifier: Modifier = Modifier,
    header: String?,
    contentType: ContentType,
    content: ClassesContent,
    onUiAction: (UiAction) -> Unit,
) {
    // locked is read when the card is clicked, and a null value throws at that point. The event
    // always sends area -1 for this card.
    val internalModifier =
        modifier.clickableOnce {
            // The click handler is chained onto the caller's modifier, so any size or padding
            // passed in also applies to the clickable area of the whole card.
            onUiAction(
                UiAction.OnDemandActivityDetailsClick(
                    locked = content.locked!!,
                    classId = content.id,
                    areaId = -1,
                    source = Source.RECOMMENDED_CONTENT,
                ),
            )
        }
    val cardColor =
        CardDefaults.cardColors(
            containerColor = Color.White,
        )
    Card(
        modifier = internalModifier,
        shape = ShapeDefaults.Small,
        colors = cardColor,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = null,
    ) {
        // With a null header no stripe is drawn, and the image area sits at the very top of the
        // card.
        header?.let {
            StripeComponent(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(35.dp),
                header = it,
            )
        }
        // The gradient ends in white, which matches the card's container color, so the bottom of
        // the image fades into the area behind the title.
        val gradient =
            Brush.verticalGradient(
                colors = listOf(Color.Transparent, Color.White),
            )
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(140.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Crop fills the whole 140 dp box and cuts off any part of the image that does not fit
            // its aspect ratio.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(content.image).build(),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // This Column has no children and only paints the gradient. With a 50 dp height
            // aligned to the bottom, it covers 90 to 140 dp of the 140 dp box, above the image.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(gradient)
                        .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
            }
            // The force-unwrap runs during composition, so a null locked throws as soon as the
            // card is drawn, before any click happens.
            if (content.locked!!) {
                // The lock component always gets ContentType.Classes, while the unlocked overlay
                // below gets the caller's contentType.
                LockContentWithTagComponent(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(140.dp),
                    activityType = ContentType.Classes,
                )
            } else {
                // viewed, isFavorite and isDone are force-unwrapped only in this unlocked branch,
                // so locked content can leave them null without throwing.
                OverlayComponent(
                    modifier = Modifier.fillMaxSize(),
                    duration = content.videoLength,
                    activityType = contentType,
                    viewed = content.viewed!!,
                    isFavorite = content.isFavorite!!,
                    isDone = content.isDone!!,
                )
            }
        }
        // The title is limited to two lines and sits below the image area, inside the card's white
        // background.
        Text(
            text = content.title,
            modifier =
                Modifier
                    .padding(horizontal = 20.dp, vertical = 10.dp),
            maxLines = 2,
            style = Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.W600).copy(color = colorResource(id = R.color.neutral_dark_gray)),
        )
    }
}
