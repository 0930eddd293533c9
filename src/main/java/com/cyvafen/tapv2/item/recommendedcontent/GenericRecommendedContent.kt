/*
 * Draws one recommended content card and turns a tap on it into a UiAction for the caller to
 * handle. While isLoading is true it shows a shimmer instead, and with null content it draws
 * nothing. The card stacks an optional stripe header over a darkened cover image, with a lock or
 * content-type icon in the centre and a row of tags along the bottom. A tap goes through
 * navigateToDetail, which picks the action by content type, and getContentIcon picks the centre
 * icon by the same type.
 */
package com.cyvafen.tapv2.item.recommendedcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.dto.plan.RecommendedContent
import com.cyvafen.fakepreviewdata.fakeRecommendedData
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.ContentTagsComponent
import com.cyvafen.tapv2.item.recommendedcontent.components.RecommendedContentShimmer
import com.cyvafen.tapv2.item.recommendedcontent.components.StripeComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.LockCrownComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Design-time preview with fake data and a fixed 160dp height, so the weighted image area has a
 * bounded height to fill.
 */
@Preview(showBackground = true)
@Composable
private fun GenericRecommendedContentPreview() {
    GenericRecommendedContent(modifier = Modifier
        .padding(16.dp)
        .height(160.dp),
        content = fakeRecommendedData,
        isLoading = false,
        onUiAction = { }
    )
}

/**
 * isLoading takes precedence over content: while it is true the shimmer shows even if content is
 * already set.
 */
@Composable
fun GenericRecommendedContent(
    modifier: Modifier = Modifier,
    content: RecommendedContent?,
    isLoading: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    if (isLoading) {
        RecommendedContentShimmer()
        return
    }

    // Null content with isLoading false renders nothing at all, not an empty card.
    content ?: return

    // The tap handler reads content when the tap happens and sends the action through
    // navigateToDetail.
    val cardModifier = modifier
        .clickableOnce { navigateToDetail(content, onUiAction) }

    Card(
        modifier = cardModifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // Read once into a local so that the null check below smart-casts it to non-null for
        // StripeComponent.
        val stripeTitle = content.stripeTitle

        // Without a title no 40dp stripe is drawn, and the image area starts at the top of the
        // card.
        if (stripeTitle != null) {
            StripeComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                header = stripeTitle
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this box the column's remaining height, and since it is the
            // column's only child it gets all of it.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The image is cropped to fill the box and darkened by a black tint at 0.3 alpha
                // using the Darken blend mode.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(content.image)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(
                        Color.Black.copy(alpha = 0.3f),
                        BlendMode.Darken
                    )
                )

                // Locked content shows the crown lock in place of the type icon. Both are 40dp and
                // centred on the image.
                if (content.locked) {
                    LockCrownComponent(
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center)
                    )
                } else {
                    Image(
                        painter = painterResource(id = getContentIcon(content.contentType)),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center)
                    )
                }

                // Null viewed, favourite and done flags from the content are read as false. The
                // tags are pinned to the bottom of the image with 10dp padding.
                ContentTagsComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .align(Alignment.BottomCenter),
                    duration = content.videoLength,
                    viewed = content.viewed ?: false,
                    isFavorite = content.isFavorite ?: false,
                    isDone = content.isDone ?: false,
                    tagsSize = 20
                )
            }
        }
    }
}

/**
 * The three video-like types share the play icon. Because this when is an expression it has to
 * cover every ContentType, so a new type will not compile here until it is given an icon.
 */
private fun getContentIcon(type: ContentType): Int {
    return when (type) {
        ContentType.Activity,
        ContentType.Classes,
        ContentType.MasterClassLesson -> R.drawable.play_video

        ContentType.Slideshow -> R.drawable.icon_slideshows
        ContentType.Article -> R.drawable.ic_article
    }
}

/**
 * Each branch passes the content's locked flag and marks the source as RECOMMENDED_CONTENT.
 */
private fun navigateToDetail(
    content: RecommendedContent,
    onUiAction: (UiAction) -> Unit
) {
    when (content.contentType) {
        // Activities fall back to the unknown area id when areaId is null, and always send -1 as
        // instanceId.
        ContentType.Activity -> {
            onUiAction(
                UiAction.OnActivityDetailsClick(
                    locked = content.locked,
                    activityId = content.id,
                    areaId = content.areaId ?: Constants.UNKNOWN_AREA_ID,
                    instanceId = -1,
                    source = Source.RECOMMENDED_CONTENT,
                )
            )
        }

        // Classes always send areaId -1 and no programme id, whatever areaId the content carries.
        ContentType.Classes -> {
            onUiAction(
                UiAction.OnDemandActivityDetailsClick(
                    locked = content.locked,
                    classId = content.id,
                    cyvafenClassProgrammeId = null,
                    areaId = -1,
                    source = Source.RECOMMENDED_CONTENT
                )
            )
        }

        ContentType.MasterClassLesson -> {
            // A master class lesson must carry masterClassId. If it is null, the !! throws
            // NullPointerException inside the tap handler.
            content.masterClassId!!.also { masterClassId ->
                onUiAction(
                    UiAction.OnMasterClassLessonClick(
                        locked = content.locked,
                        masterClassId = masterClassId,
                        lessonId = content.id,
                        source = Source.RECOMMENDED_CONTENT
                    )
                )
            }
        }

        ContentType.Slideshow -> {
            onUiAction(
                UiAction.OnSlideshowClick(
                    locked = content.locked,
                    slideshowId = content.id,
                    source = Source.RECOMMENDED_CONTENT
                )
            )
        }

        // Articles are always sent with isOnDemand set to false.
        ContentType.Article -> {
            onUiAction(
                UiAction.OnArticleCardClick(
                    id = content.id,
                    isOnDemand = false,
                    locked = content.locked,
                    source = Source.RECOMMENDED_CONTENT
                )
            )
        }
    }
}
