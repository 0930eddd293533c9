/*
 * Renders one recommended slideshow item as a white, elevated card with an optional header stripe,
 * a 140dp image area and a title underneath. The image area stacks its layers in a Box: the
 * picture, which is blurred when the item is locked, then a white fade along the bottom, then
 * either a lock overlay or a status overlay. Tapping the card sends UiAction.OnSlideshowClick,
 * carrying the lock flag, the id and Source.RECOMMENDED_CONTENT, to the caller's onUiAction. The
 * locked, viewed, isFavorite and isDone fields are force-unwrapped, so a null in any of the ones
 * read throws.
 */
package com.cyvafen.tapv2.item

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
import com.cyvafen.dto.plan.SlideshowContent
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.LockContentOverlayComponent
import com.cyvafen.tapv2.item.recommendedcontent.OverlayComponent
import com.cyvafen.tapv2.item.recommendedcontent.StripeComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.BlurTransformation
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun SlideshowRecommendedContent(
    modifier: Modifier = Modifier,
    header: String?,
    contentType: ContentType,
    content: SlideshowContent,
    onUiAction: (UiAction) -> Unit
) {
    val context = LocalContext.current
    // The click handler reads content.locked when the tap happens, not when the card is composed,
    // and it wraps the caller's modifier so that the whole card is the tap target.
    val cardModifier = modifier.clickableOnce {
        onUiAction(
            UiAction.OnSlideshowClick(
                content.locked!!,
                content.id,
                Source.RECOMMENDED_CONTENT
            )
        )
    }

    val colors = CardDefaults.cardColors(containerColor = Color.White)
    Card(
        modifier = cardModifier,
        shape = ShapeDefaults.Small,
        colors = colors,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The stripe is added only when a header is given; otherwise the card starts directly with
        // the image.
        header?.let {
            StripeComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(35.dp),
                text = it
            )
        }
        val boxModifier = Modifier
            .fillMaxWidth()
            .height(140.dp)
        // Box draws its children in order, so each later child paints over the earlier ones:
        // image, then fade, then overlay.
        Box(modifier = boxModifier, contentAlignment = Alignment.TopStart) {
            // Locked content shows a blurred preview image
            if (content.locked!!) {
                // The blur is added as a Coil transformation in the request, so the locked preview
                // is blurred before it is shown.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(content.image)
                        .transformations(listOf(BlurTransformation(context)))
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(content.image)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            // This empty Column only draws a 50dp gradient from transparent to white at the bottom
            // of the image, which blends the picture into the white card and the title below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        brush = Brush.verticalGradient(listOf(Color.Transparent, Color.White))
                    )
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {}
            // Locked items get the lock overlay across the full 140dp instead of the status
            // overlay, so viewed, isFavorite and isDone are never read for them.
            if (content.locked!!) {
                LockContentOverlayComponent(
                    Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    null
                )
            } else {
                val overlayModifier = Modifier.fillMaxSize()
                // The status overlay is passed the viewed, favourite and done flags together with
                // the content type.
                OverlayComponent(
                    overlayModifier,
                    null,
                    contentType,
                    content.viewed!!,
                    content.isFavorite!!,
                    content.isDone!!
                )
            }

        }
        val titleModifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
        // The title is limited to two lines and uses a 16sp W600 style recoloured with the neutral
        // dark grey resource.
        Text(
            modifier = titleModifier,
            text = content.title,
            maxLines = 2,
            style = Typography.proximaNovaWithWeight(
                size = 16,
                fontWeight = FontWeight.W600
            ).copy(
                colorResource(id = R.color.neutral_dark_gray)
            )
        )
    }
}
