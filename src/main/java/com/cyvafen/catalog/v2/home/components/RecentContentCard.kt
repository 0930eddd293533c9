/*
 * Renders one recently added content item as a card: an 85dp thumbnail area on top and the item's
 * centered title below. Fields of the RecentAddedContent feed the image, the overlay choice and
 * the title. The thumbnail area is a Box whose children stack in declaration order: the darkened
 * image, a 25dp fade to white at its bottom edge, then one overlay. The locked flag decides which
 * overlay is drawn.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.catalog.v2.preview.previewData
import com.cyvafen.dto.catalog.RecentAddedContent
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Preview only; first() throws NoSuchElementException if the preview recentContent list is empty.
 */
@Preview(showBackground = true)
@Composable
private fun RecentContentCardPreview() {
    RecentContentCard(
        modifier = Modifier
            .padding(16.dp)
            .width(140.dp),
        recentContent = previewData.recentContent.first()
    )
}

/**
 * The card sets no width of its own, so the caller's modifier must size it, as the preview does
 * with 140dp.
 */
@Composable
fun RecentContentCard(
    modifier: Modifier = Modifier,
    recentContent: RecentAddedContent
){
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // The height is fixed at 85dp, and later children draw over earlier ones, so moving the
        // overlay above the image in code would hide it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(85.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop fills the whole 85dp box whatever the thumbnail's aspect ratio. The Darken
            // blend keeps the darker of the image and 30% black per channel, so only lighter areas
            // are dimmed. A null contentDescription leaves the image unannounced by accessibility
            // services.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(recentContent.thumbnail)
                    .build(),
                contentDescription = null,
                modifier =  Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(color = Color.Black.copy(alpha = 0.3f), blendMode = BlendMode.Darken)
            )
            // Gradient fade over the bottom edge of the thumbnail
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .background(brush = Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

            }
            // Only one overlay is drawn; a locked item's viewed, favorite and done flags are never
            // passed on.
            if (recentContent.locked){
                LockContentOverlay(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(85.dp)
                )
            }else {
                // The height matches the Box's 85dp so the overlay spans the thumbnail; icon sizes
                // go in as plain integers, 25 for content and 15 for actions.
                ContentOverlay(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(85.dp),
                    activityType = recentContent.contentType,
                    viewed = recentContent.viewed,
                    isFavorite = recentContent.favorite,
                    isDone = recentContent.done,
                    contentIconSize = 25,
                    actionIconSize = 15
                )
            }
        }
        // fillMaxSize followed by wrapContentHeight centers the title vertically in whatever
        // height the card leaves below the thumbnail. maxLines caps it at three lines of 12-size
        // W600 text.
        Text(
            text = recentContent.title,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxSize()
                .wrapContentHeight(Alignment.CenterVertically),
            maxLines = 3,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W600).copy(
                color = colorResource(R.color.neutral_dark_gray),
                textAlign = TextAlign.Center
            )
        )
    }
}
