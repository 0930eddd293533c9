/*
 * Renders a horizontal carousel of content cards for a subcategory. SubcategoryContentCarousel
 * turns each SubcategoryContent into a SubcategoryContentCard. It replaces null fields with an
 * empty string or false, and parses the type with ContentType.fromString. Each card stacks a
 * darkened thumbnail, a bottom fade, and then either a crown lock overlay or a ContentOverlay,
 * with the title underneath. ContentOverlay uses getActivityIcon to choose the centred type icon,
 * then adds favorite and done-or-viewed badges. A tap sends the original item back through
 * openContentItem.
 */
package com.cyvafen.utilitiesandroid

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.tap.SubcategoryContent
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Preview with an empty list, so the row renders no cards and only shows the sized, padded
 * container.
 */
@Preview
@Composable
private fun SubcategoryContentCarouselPreview() {
    SubcategoryContentCarousel(
        content = emptyList(),
        openContentItem = {}
    )
}

@Composable
fun SubcategoryContentCarousel(
    modifier: Modifier = Modifier,
    content: List<SubcategoryContent>,
    openContentItem: (SubcategoryContent) -> Unit
) {
    // The row is 165dp tall while each card is 150dp, which leaves 15dp of vertical slack. The
    // 20dp horizontal padding applies only at the two ends of the list, and the 10dp spacing sits
    // between cards.
    LazyRow(
        modifier = modifier
            .height(165.dp),
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(content) { item ->
            val type = ContentType.fromString(item.contentType ?: "")
            SubcategoryContentCard(
                modifier = Modifier
                    .width(130.dp)
                    .height(150.dp)
                    .clickableOnce { openContentItem(item) },
                title = item.title ?: "",
                image = item.thumbnails ?: "",
                isLocked = item.locked ?: false,
                viewed = item.viewed ?: false,
                isFavorite = item.faved ?: false,
                isDone = item.completed ?: false,
                contentType = type
            )
        }
    }
}

@Composable
fun ContentOverlay(
    modifier: Modifier = Modifier,
    activityType: ContentType,
    viewed: Boolean,
    isFavorite: Boolean,
    isDone: Boolean,
    contentIconSize: Int = 50,
    actionIconSize: Int = 32
) {
    // Layers the type icon in the centre, with a badge row pinned to the bottom edge.
    Box(
        modifier = modifier
    ) {
        Image(
            painter = painterResource(
                id = getActivityIcon(activityType)
            ),
            contentDescription = null,
            modifier = Modifier
                .size(contentIconSize.dp)
                .align(Alignment.Center)
        )
        Row(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
            ,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted spacer takes all free width, which pushes the badge group to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (isFavorite) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_favorite_on),
                        contentDescription = null,
                        modifier = Modifier.size(actionIconSize.dp)
                    )
                }
                // This gap is drawn even when no favorite badge is shown. With favorite on and
                // done off, the heart therefore sits 5dp in from the right.
                Spacer(modifier = Modifier.width(5.dp))
                // Done wins over viewed. done=true and viewed=true shows ic_done_on; done=false
                // and viewed=true shows ic_round_viewed; both false shows nothing.
                if (isDone || viewed) {
                    Image(
                        painter = painterResource(
                            id = if (isDone) R.drawable.ic_done_on
                            else R.drawable.ic_round_viewed
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(actionIconSize.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun LockContentOverlay(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        // The white circle background is drawn under the crown, and both fill the same 25dp
        // square.
        Image(
            painter = painterResource(id = R.drawable.ic_premium_crown),
            contentDescription = null,
            modifier = Modifier
                .background(Color.White, shape = CircleShape)
                .size(25.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun SubcategoryContentCard(
    modifier: Modifier = Modifier,
    title: String,
    image: String,
    isLocked: Boolean,
    viewed: Boolean,
    isFavorite: Boolean,
    isDone: Boolean,
    contentType: ContentType
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // The top 85dp image area. The overlays below use the same height so they cover it
        // exactly.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(85.dp)
        ) {
            // The string is loaded as the image data. The Darken tint with 30% black keeps
            // whichever is darker per pixel, the image or the tint, so bright areas are dimmed.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(image)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(
                    color = Color.Black.copy(alpha = 0.3f),
                    blendMode = BlendMode.Darken
                )
            )
            // This empty column only paints a 25dp gradient from transparent to white, which fades
            // the thumbnail's bottom into the white card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

            }
            // A locked card shows only the crown, whatever the viewed, favorite and done values
            // are.
            if (isLocked) {
                LockContentOverlay(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(85.dp)
                )
            } else {
                // Smaller sizes than ContentOverlay's defaults (32 instead of 50, and 15 instead
                // of 32) fit the 85dp thumbnail.
                ContentOverlay(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(85.dp),
                    activityType = contentType,
                    viewed = viewed,
                    isFavorite = isFavorite,
                    isDone = isDone,
                    contentIconSize = 32,
                    actionIconSize = 15
                )
            }


        }
        // The title fills the height left under the image, 150 − 85 = 65dp, minus 8dp padding on
        // each side. wrapContentHeight centres up to three lines inside that space.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxSize()
                .wrapContentHeight(Alignment.CenterVertically),
            maxLines = 3,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W400).copy(
                color = colorResource(R.color.neutral_dark_gray),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * The when has no else branch, so it compiles only while its branches cover every ContentType
 * value; a new type must get an icon here.
 */
private fun getActivityIcon(type: ContentType): Int {
    return when (type) {
        // These three types share the play-video icon.
        ContentType.Activity,
        ContentType.Classes,
        ContentType.MasterClassLesson -> R.drawable.play_video
        ContentType.Slideshow -> R.drawable.icon_slideshows
        ContentType.Article -> R.drawable.ic_article
    }
}
