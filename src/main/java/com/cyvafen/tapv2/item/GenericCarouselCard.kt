/*
 * Draws a tappable card for one GenericActivityContent: a 140dp thumbnail area with a white fade
 * at its bottom, then either a lock component or a status overlay on top, and the title below.
 * Tapping the card calls navigateToDetail, which picks a UiAction from the content type and hands
 * it to the caller's onUiAction callback. Nothing is remembered between compositions; all output
 * comes from the content and source arguments. The preview renders the first fake carousel item.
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
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.dto.tap.GenericActivityContent
import com.cyvafen.fakepreviewdata.fakeEssentialsCarouselData
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The caller's modifier is extended with the click handler, so any size or padding the caller sets
 * applies to the whole card.
 */
@Composable
fun CardContent(
    modifier: Modifier = Modifier,
    activityContent: GenericActivityContent,
    source: Source,
    onUiAction: (UiAction) -> Unit,
) {
    // The content and source are passed unchanged to navigateToDetail, so tapping the card is the
    // only way an action reaches onUiAction from this card.
    Card(
        modifier = modifier.clickableOnce { navigateToDetail(activityContent, source, onUiAction) },
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        )
    ) {
        // Children of this Box are drawn in order, so the image is at the bottom, the gradient is
        // above it, and the lock or overlay component is on top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Crop fills the whole 140dp box and cuts the edges of images whose aspect ratio
            // differs; with a null description, accessibility services skip the image.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(activityContent.thumbnail)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // This empty 50dp column exists only for its background, which fades from transparent
            // to white at the bottom edge so the image blends into the white card behind the
            // title.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.White,
                            )
                        )
                    )
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
            }

            // Locked content shows only the lock component, so duration and the viewed, favorite
            // and done flags are not drawn for it.
            if (activityContent.locked) {
                LockContentWithTagComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    activityType = activityContent.contentType,
                )
            } else {
                // Null viewed, favorite or done values are shown as false; the three trailing
                // numbers are passed by position to OverlayComponent's next parameters.
                OverlayComponent(
                    modifier = Modifier.fillMaxSize(),
                    duration = activityContent.duration,
                    activityType = activityContent.contentType,
                    viewed = activityContent.viewed ?: false,
                    isFavorite = activityContent.favorite ?: false,
                    isDone = activityContent.done ?: false,
                    40,
                    20,
                    4,
                )
            }
        }
        // The title sits under the image box and is limited to three lines.
        Text(
            text = activityContent.title,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            maxLines = 3,
            style = Typography.proximaNovaWithWeight(
                size = 16,
                fontWeight = FontWeight.W600
            ).copy(
                color = colorResource(R.color.neutral_dark_gray)
            )
        )
    }
}

/**
 * The locked flag is passed on in every branch, so opening locked content is left to whoever
 * handles the action; content types not listed below produce no action, so tapping those cards
 * does nothing.
 */
private fun navigateToDetail(
    content: GenericActivityContent,
    source: Source,
    onUiAction: (UiAction) -> Unit,
) {
    when (content.contentType) {
        // An Activity with no areaId is sent with -1 as its area.
        ContentType.Activity -> onUiAction(
            UiAction.OnActivityDetailsClick(
                locked = content.locked,
                activityId = content.id,
                areaId = content.areaId ?: -1,
                source = source)
        )

        ContentType.Slideshow -> onUiAction(
            UiAction.OnSlideshowClick(
                locked = content.locked,
                slideshowId = content.id,
                source = source
            )
        )

        // A MasterClassLesson with a null masterClassId throws a NullPointerException here when
        // tapped.
        ContentType.MasterClassLesson -> onUiAction(
            UiAction.OnMasterClassLessonClick(
                locked = content.locked,
                masterClassId = content.masterClassId!!,
                lessonId = content.id,
                source = source
            )
        )

        // As in the Activity branch, a missing areaId is sent as -1.
        ContentType.Classes -> onUiAction(
            UiAction.OnDemandActivityDetailsClick(
                locked = content.locked,
                classId = content.id,
                areaId = content.areaId ?: -1,
                source = source
            )
        )

        // Articles opened from this card always report isOnDemand as false.
        ContentType.Article -> {
            onUiAction(
                UiAction.OnArticleCardClick(
                    id = content.id,
                    isOnDemand = false,
                    locked = content.locked,
                    source = source
                )
            )
        }

        else -> {}
    }
}

/**
 * The trailing empty lambda is the onUiAction callback, so taps in the preview have no effect.
 */
@Preview(showBackground = true)
@Composable
private fun CardContentPreview() {
    // Indexing throws if the list is empty.
    val activityContent = fakeEssentialsCarouselData[0]
    CardContent(
        activityContent = activityContent,
        source = Source.UNDEFINED,
        modifier = Modifier
            .padding(16.dp)
            .width(230.dp)
    ) { }
}
