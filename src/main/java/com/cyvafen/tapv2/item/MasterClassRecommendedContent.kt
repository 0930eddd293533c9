/*
 * Renders one master class lesson as a tappable white card for recommended content, with an
 * optional header stripe, a 140dp image area and a title below it. The lesson's locked flag
 * decides whether the image is blurred and which overlay sits on top of it, and the same flag is
 * sent with the click action. A tap builds an OnMasterClassLessonClick with the
 * recommended-content source and hands it to the caller's onUiAction, so the composable keeps no
 * state of its own.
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
import com.cyvafen.dto.plan.MasterClassContent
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
internal fun MasterClassRecommendedContent(
    modifier: Modifier = Modifier,
    header: String?,
    contentType: ContentType,
    content: MasterClassContent,
    onUiAction: (UiAction) -> Unit
) {
    // Captured once for BlurTransformation, while each ImageRequest.Builder reads
    // LocalContext.current again; both come from the same composition local.
    val context = LocalContext.current

    Card(modifier = modifier
        .clickableOnce {
            // The !! on locked and masterClassId throws a NullPointerException at tap time when
            // either is null, so callers must supply both for every lesson shown here.
            onUiAction(
                UiAction.OnMasterClassLessonClick(
                    content.locked!!,
                    content.masterClassId!!, content.id,
                    Source.RECOMMENDED_CONTENT
                )
            )
        },
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    )
    {

        // With a null header no stripe is composed and the image box sits directly at the top of
        // the card.
        header?.let {
            StripeComponent(modifier = Modifier
                .fillMaxWidth()
                .height(35.dp), header = header)
        }

        // Box children are drawn in declaration order: image first, then the fade, then the
        // overlay, so the overlay always lies on top of the faded image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Unlike the click handler, this !! runs during composition, so a null locked fails as
            // soon as the card is drawn.
            if(content.locked!!){
                // When locked, the request adds BlurTransformation; both branches crop the image
                // to fill the 140dp box.
                AsyncImage(
                    model = ImageRequest.Builder(
                        LocalContext.current
                    ).data(content.image).transformations(listOf(BlurTransformation(context))).build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }else{
                AsyncImage(
                    model = ImageRequest.Builder(
                        LocalContext.current
                    ).data(content.image).build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }

            // Bottom fade from transparent to white over the image
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        brush = Brush
                            .verticalGradient(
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
            // The same flag as the image branch, so a blurred image always comes with the lock
            // overlay and a sharp image with the regular overlay.
            if(content.locked!!){
                // Given a fixed 140dp height matching the box rather than fillMaxSize, and only
                // the video length.
                LockContentOverlayComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    duration = content.videoLength)
            }else{
                // Like, share and premium flags are passed as constant false, so this card never
                // shows those states whatever the content holds.
                OverlayComponent(
                    modifier = Modifier.fillMaxSize(),
                    videoLength = content.videoLength,
                    contentType = contentType,
                    isLiked = false,
                    shareEnabled = false,
                    isPremiumItem = false,
                )
            }
        }

        // The title is capped at two lines, and its colour comes from a resource layered over the
        // shared typography style.
        Text(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            text = content.title,
            maxLines = 2,
            style = Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.W600).copy(
                color = colorResource(id = R.color.neutral_dark_gray)
            )
        )

    }
}
