/*
 * Renders one article as a tappable card in a recommended-content list, built with Jetpack Compose
 * and Material 3. The card stacks an optional header stripe, a 140 dp cropped cover image loaded
 * with Coil, and the article title. Over the image it draws either a lock tag or a status overlay,
 * depending on the article's locked flag. Taps are not handled here; they are turned into a
 * UiAction and passed up through the onUiAction callback.
 */
package com.cyvafen.tapv2.item.recommendedcontent.components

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
import com.cyvafen.dto.plan.ArticleContent
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.LockContentWithTagComponent
import com.cyvafen.tapv2.item.OverlayComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Callers supply the modifier for size and placement; the click handler is chained onto it, so the
 * whole card is the tap target.
 */
@Composable
internal fun ArticleRecommendedContent(
    modifier: Modifier = Modifier,
    header: String?,
    contentType: ContentType,
    content: ArticleContent,
    onUiAction : (UiAction) -> Unit
) {

    val context = LocalContext.current

    Card(
        modifier = modifier.clickableOnce {
            // The action carries the article id, a fixed false, the locked flag and the
            // recommended-content source; locked must be non-null or the tap throws a
            // NullPointerException.
            onUiAction(
                UiAction.OnArticleCardClick(
                    content.id,
                    false,
                    content.locked!!,
                    Source.RECOMMENDED_CONTENT
                )
            )
        },
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // With a null header no stripe is drawn and the image box starts at the card's top edge.
        if(header!=null){
            StripeComponent(modifier = Modifier
                .fillMaxWidth()
                .height(35.dp), header = header)
        }
        // Children of the Box are drawn in order, so the gradient and then the lock tag or overlay
        // sit above the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(data = content.image)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize(),
            )
            // Fade from the image into the white card at the bottom edge
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.White
                            )
                        )
                    )
                    .align(Alignment.BottomCenter)
            ) {

            }
            // Values are force-unwrapped here, so a null locked flag, or a null viewed, isFavorite
            // or read flag on an unlocked article, throws during composition.
            if(content.locked!!){
                // The lock tag is given ContentType.Article rather than the contentType parameter.
                LockContentWithTagComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    activityType = ContentType.Article
                )
            }else{
                // No duration is shown for articles; the overlay gets the caller's contentType
                // together with the article's viewed, favorite and read flags.
                OverlayComponent(
                    modifier = Modifier.fillMaxSize(),
                    duration = null,
                    activityType = contentType,
                    viewed = content.viewed!!,
                    isFavorite = content.isFavorite!!,
                    isDone = content.read!!,
                )
            }
        }


        // The title sits below the image and is capped at two lines.
        Text(
            text = content.title,
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = 10.dp
            ),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W600).copy(
                color = colorResource(R.color.neutral_dark_gray)
            ),
            maxLines = 2,
        )

    }
}
