/*
 * Renders a tappable card for one recommended class: an optional header stripe, a 140dp image area
 * with overlays, and a title of up to two lines. Tapping anywhere on the card sends a details
 * action through onUiAction. The content's locked flag decides whether the image is blurred and
 * which overlay sits on top of it, and it is also sent with the tap. Several nullable flags are
 * force-unwrapped, so locked must be non-null, and for unlocked content isFavorite, viewed and
 * isDone must be too.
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
import com.cyvafen.dto.plan.ClassesContent
import com.cyvafen.dto.plan.ContentType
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
fun ClassRecommendedContent(
    modifier: Modifier = Modifier,
    header: String?,
    contentType: ContentType,
    content: ClassesContent,
    onUiAction: (UiAction) -> Unit,
) {
    // Captured for the blur transformation; the image builders below read LocalContext again,
    // which gives the same value within this composition.
    val localContext = LocalContext.current
    // The click is added to the caller's modifier, so outside size and placement still apply and
    // the whole card becomes the tap target.
    val updatedModifier = modifier
        .clickableOnce {
            // Arguments are positional: the lock flag, the content id, null, -1 and the
            // recommended-content source.
            onUiAction(
                UiAction.OnDemandActivityDetailsClick(
                    content.locked!!,
                    content.id,
                    null,
                    -1,
                    Source.RECOMMENDED_CONTENT
                )
            )
        }
    Card(
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        modifier = updatedModifier,
        elevation = androidx.compose.material3.CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // With a null header no stripe is drawn, and the image sits directly at the top of the
        // card.
        if (header != null) {
            StripeComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(35.dp),
                header = header
            )
        }
        // Children are drawn in order, so the image is at the bottom, the gradient is over it, and
        // the overlay is on top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
        ) {
            // Locked content loads the same image but passes it through BlurTransformation; the
            // else branch loads it unchanged.
            if (content.locked!!) {
                AsyncImage(
                    model = ImageRequest
                        .Builder(LocalContext.current)
                        .data(content.image)
                        .transformations(
                            listOf(
                                BlurTransformation(context = localContext)
                            )
                        )
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                AsyncImage(
                    model = ImageRequest
                        .Builder(LocalContext.current)
                        .data(content.image)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // The empty Column is used only for its background: a 50dp strip at the bottom of the
            // image. It fades from transparent to white, blending the picture into the white card
            // and the title below.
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
                    ).align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
            }
            // Only videoLength is read for locked content, so isFavorite, viewed and isDone may be
            // null there without failing.
            if (content.locked!!) {
                LockContentOverlayComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    duration = content.videoLength
                )
            } else {
                OverlayComponent(
                    type = contentType,
                    videoLength = content.videoLength,
                    modifier = Modifier.fillMaxSize(),
                    favorite = content.isFavorite!!,
                    viewed = content.viewed!!,
                    done = content.isDone!!
                )
            }
        }
        // copy with a single positional argument replaces only the style's color, taking it from
        // the neutral_dark_gray resource and keeping the font and weight.
        Text(
            text = content.title,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            maxLines = 2,
            style = Typography
                .proximaNovaWithWeight(size = 16, fontWeight = FontWeight(600))
                .copy(
                    colorResource(R.color.neutral_dark_gray)
                )
        )
    }
}
