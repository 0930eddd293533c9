/*
 * Renders one slideshow as a tappable white card in the recommended-content list. The card stacks
 * an optional header stripe, a 140dp image area and a title of up to two lines. Tapping it sends
 * UiAction.OnSlideshowClick to the caller's onUiAction with the lock state, slideshow id and a
 * fixed RECOMMENDED_CONTENT source. The image area shows a lock tag when the content is locked, or
 * a status overlay otherwise.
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
import com.cyvafen.dto.plan.SlideshowContent
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.LockContentWithTagComponent
import com.cyvafen.tapv2.item.OverlayComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun SlideshowRecommendedContent(
    modifier: Modifier = Modifier,
    header: String?,
    contentType: ContentType,
    content: SlideshowContent,
    onUiAction: (UiAction) -> Unit
) {
    // Read once per composition because ImageRequest.Builder needs a Context to build the image
    // request below.
    val localContext = LocalContext.current

    Card(
        modifier = modifier.clickableOnce {
            onUiAction.invoke(
                UiAction.OnSlideshowClick(
                    locked = content.locked!!,
                    slideshowId = content.id,
                    source = Source.RECOMMENDED_CONTENT
                )
            )
        },
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // With a null header no stripe is drawn and the image sits at the top of the card.
        header?.let {
            StripeComponent(modifier = Modifier.fillMaxWidth().height(35.dp), header = it)
        }

        // Children of this Box draw in order, so the gradient covers the image and the lock or
        // overlay sits above both.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop fills the whole 140dp box and trims the edges of any image whose aspect ratio
            // differs from it.
            AsyncImage(
                model = ImageRequest.Builder(localContext)
                    .data(content.image)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Fades the bottom of the image into white
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .height(height = 50.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.White)
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) { }
            // content.locked must be non-null here. The locked branch always passes
            // ContentType.Slideshow and ignores the contentType parameter, while the unlocked
            // branch forwards it.
            if (content.locked!!) {
                LockContentWithTagComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    activityType = ContentType.Slideshow
                )
            } else {
                // Passes no duration. The viewed, isFavorite and isDone flags must all be
                // non-null, or the !! throws during composition.
                OverlayComponent(
                    modifier = Modifier.fillMaxSize(),
                    duration = null,
                    activityType = contentType,
                    viewed = content.viewed!!,
                    isFavorite = content.isFavorite!!,
                    isDone = content.isDone!!
                )
            }
        }

        // Placed below the image box and capped at two lines, so a long title cannot grow the card
        // past that height.
        Text(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            text = content.title,
            maxLines = 2,
            style = Typography.proximaNovaWithWeight(16, FontWeight.W600).copy(
                color = colorResource(id = R.color.neutral_dark_gray)
            )
        )
    }
}
