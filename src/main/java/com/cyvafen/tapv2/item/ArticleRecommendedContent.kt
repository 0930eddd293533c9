/*
 * Renders one recommended-article card: an optional header stripe, a 140dp image area, and a title
 * of at most two lines, stacked inside a white Card. The image area layers the cropped picture, a
 * white fade along its bottom edge and an overlay that shows the content type and the article's
 * viewed, favorite and read flags. Tapping anywhere on the card sends a single article-click
 * action up through onUiAction, so the caller owns any navigation or state change.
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.dto.plan.ArticleContent
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.recommendedcontent.OverlayComponent
import com.cyvafen.tapv2.item.recommendedcontent.StripeComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
internal fun ArticleRecommendedContent(
    modifier: Modifier = Modifier,
    header: String?,
    contentType: ContentType,
    content: ArticleContent,
    onUiAction: (UiAction) -> Unit,
) {
    val context = LocalContext.current

    // The click handler is added to the caller's modifier, so the whole card is the tap target;
    // isRecentlySeen is always sent as false and the source is always RECOMMENDED_CONTENT.
    val cardModifier = modifier
        .clickableOnce(onClick = {
            onUiAction.invoke(
                UiAction.OnArticleCardClick(
                    contentId = content.id,
                    isRecentlySeen = false,
                    source = Source.RECOMMENDED_CONTENT
                )
            )
        })

    // Card lays its children out top to bottom: stripe, image box, then title.
    Card(
        modifier = cardModifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // The stripe is skipped only when header is null; an empty header still takes up a 35dp
        // stripe.
        header?.let {
            StripeComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(35.dp),
                text = it,
            )
        }
        // Box draws its children in order, so the gradient paints over the image and the overlay
        // paints over both.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop scales the image to fill the whole 140dp box and cuts off whatever spills past
            // its edges, rather than leaving empty bands; a null contentDescription means screen
            // readers skip the image.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(content.image)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            // Fade from transparent to white at the bottom of the image
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.White
                            )
                        )
                    )
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {}

            // Arguments are positional, and the second one is passed as null; viewed, isFavorite
            // and read must be non-null here, because !! throws a NullPointerException if any of
            // them is missing.
            OverlayComponent(
                Modifier.fillMaxSize(),
                null,
                contentType,
                content.viewed!!,
                content.isFavorite!!,
                content.read!!,
            )
        }

        // maxLines = 2 cuts longer titles off after the second line.
        Text(
            text = content.title,
            modifier = Modifier.padding(vertical = 10.dp, horizontal = 20.dp),
            maxLines = 2,
            style = Typography.proximaNovaWithWeight(16, FontWeight.W600).copy(
                colorResource(R.color.neutral_dark_gray)
            )
        )
    }
}
