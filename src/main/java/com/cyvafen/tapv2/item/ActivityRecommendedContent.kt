/*
 * Renders one recommended activity as a clickable card: an optional header stripe, a 140dp image
 * area with overlays, and the title below it. Locked content gets a blurred image and a lock
 * overlay, while unlocked content gets an overlay built from its duration, content type and
 * viewed, favorite and done flags. A tap reports the activity to the caller through onUiAction
 * rather than navigating here. The nullable flags are forced with !!, so locked must always be
 * set, and viewed, isFavorite and isDone must be set for unlocked content, or composition throws.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.background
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

import com.cyvafen.dto.plan.ActivityContent
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.LockContentOverlayComponent
import com.cyvafen.tapv2.item.recommendedcontent.OverlayComponent
import com.cyvafen.tapv2.item.recommendedcontent.StripeComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.BlurTransformation
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun ActivityRecommendedContent(
    modifier: Modifier = Modifier,
    header: String?,
    contentType: ContentType,
    content: ActivityContent,
    onUiAction: (UiAction) -> Unit
) {
    val context = LocalContext.current

    // The caller's modifier is wrapped so the whole card is the tap target. locked is read again
    // at click time, and a missing areaId is sent as -1.
    val clickModifier = modifier.clickableOnce {
        onUiAction(
            UiAction.OnActivityDetailsClick(
                locked = content.locked!!,
                activityId = content.id,
                areaId = content.areaId ?: -1,
                source = Source.RECOMMENDED_CONTENT
            )
        )
    }

    Card(
        modifier = clickModifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
    ) {
        val cardModifier = Modifier
            .fillMaxWidth()
            .height(140.dp)

        // The stripe is drawn only when a header is given, adding 35dp above the image, so a card
        // with a header is taller than one without.
        if (header != null) {
            StripeComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(35.dp),
                text = header
            )
        }

        Box(
            modifier = cardModifier
        ) {
            // Both branches load the same content.image. Only the locked branch adds
            // BlurTransformation, so the image is blurred by the request itself before it is
            // drawn.
            val model = if (content.locked!!) {
                ImageRequest.Builder(LocalContext.current)
                    .data(content.image)
                    .transformations(listOf(BlurTransformation(context)))
                    .build()
            } else {
                ImageRequest.Builder(LocalContext.current)
                    .data(content.image)
                    .build()
            }

            AsyncImage(
                model = model,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // This 50dp strip is pinned to the bottom of the 140dp box and fades from transparent
            // to white over the lower part of the image.
            val infoContainerModifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.White
                        )
                    ),
                )
                .align(Alignment.BottomCenter)

            Column(
                modifier = infoContainerModifier
            ) {

            }

            // The overlays come after the image and the gradient in the Box, so they are drawn on
            // top of both. The lock overlay is sized to the same 140dp as the box.
            if (content.locked!!) {
                LockContentOverlayComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    duration = content.videoLength
                )
            } else {
                // Only this branch reads viewed, isFavorite and isDone, so a null in any of them
                // throws only for unlocked content.
                OverlayComponent(
                    modifier = Modifier.fillMaxSize(),
                    duration = content.videoLength,
                    contentType = contentType,
                    viewed = content.viewed!!,
                    favorite = content.isFavorite!!,
                    done = content.isDone!!
                )
            }
        }

        // The Card stacks its children in a column, so the title sits under the image box and is
        // cut off after two lines.
        Text(
            text = content.title,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            maxLines = 2,
            style = Typography.proximaNovaWithWeight(16, FontWeight.W600)
                .copy(color = colorResource(id = R.color.neutral_dark_gray))
        )
    }
}
