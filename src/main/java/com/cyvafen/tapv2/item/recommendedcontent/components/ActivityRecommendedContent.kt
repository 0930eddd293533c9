/*
 * Renders a tappable recommended-activity card with an optional header stripe, a 140dp image area
 * and the title below it. The card keeps no state: a tap sends one details action to the caller's
 * onUiAction callback. Inside the image area the layers stack in order: the image, a white fade at
 * the bottom, then either a lock tag or an info overlay chosen by content.locked. Several nullable
 * ActivityContent fields are force-unwrapped, so they must be set before this composable runs.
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
import com.cyvafen.dto.plan.ActivityContent
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.LockContentWithTagComponent
import com.cyvafen.tapv2.item.OverlayComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * contentType reaches only the overlay for unlocked content, while the lock tag always gets
 * ContentType.Activity. The caller's modifier is applied to the Card first, and the click handler
 * is added after it.
 */
@Composable
fun ActivityRecommendedContent(
    modifier: Modifier = Modifier,
    header: String?,
    contentType: ContentType,
    content: ActivityContent,
    onUiAction: (UiAction) -> Unit
) {
    Card(
        modifier = modifier.clickableOnce {
            // content.locked must be non-null when tapped. A missing areaId is sent as -1, and
            // instanceId is always -1 from this card.
            onUiAction.invoke(
                UiAction.OnActivityDetailsClick(
                    locked = content.locked!!,
                    activityId = content.id,
                    areaId = content.areaId ?: -1,
                    instanceId = -1,
                    source = Source.RECOMMENDED_CONTENT,
                    fromPlan = false
                )
            )
        },
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // The stripe is drawn only when header is non-null. With a null header the image sits at
        // the top of the card and no space is reserved.
        header?.let {
            StripeComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(35.dp),
                header = header
            )
        }
        // Box draws its children in declaration order, so later ones draw on top: the image, then
        // the gradient, then the lock or overlay layer.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The image fills the box and is cropped to it. A null content description marks it as
            // decorative.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(content.image)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // This empty Column is used only for its background, a 50dp strip at the bottom of the
            // box that fades from transparent to white. It blends the image into the white card
            // where the title follows.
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
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {}
            // content.locked is force-unwrapped here too, so a null value throws during
            // composition, before any tap. Locked content shows only the lock tag, with no
            // duration, viewed, favourite or done state.
            if (content.locked!!) {
                LockContentWithTagComponent(
                    modifier = Modifier.fillMaxWidth().height(140.dp),
                    activityType = ContentType.Activity,
                )
            } else {
                // viewed, isFavorite and isDone are force-unwrapped, so unlocked content needs all
                // three to be non-null. videoLength is passed through unchanged.
                OverlayComponent(
                    modifier = Modifier.fillMaxSize(),
                    duration = content.videoLength,
                    activityType = contentType,
                    viewed = content.viewed!!,
                    isFavorite =  content.isFavorite!!,
                    isDone = content.isDone!!,
                )
            }
        }
        // The title sits below the image area with 20dp side and 10dp vertical padding and is cut
        // to at most two lines.
        Text(
            text = content.title,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            maxLines = 2,
            style = Typography.proximaNovaWithWeight(
                size = 16,
                fontWeight = FontWeight.W600
            ).copy(
                color = colorResource(R.color.neutral_dark_gray)
            )
        )
    }
}
