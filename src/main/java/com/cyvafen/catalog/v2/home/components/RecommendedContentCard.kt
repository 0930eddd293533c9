/*
 * Draws a card for one recommended content item: an 85dp image header with a dark tint and a fade
 * into white, topped by a lock overlay or a status overlay, then a centred title. All state comes
 * in through parameters, so the card keeps nothing between recompositions. The preview passes
 * empty title and image strings, so it shows only the layout.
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Shows the card at 140dp wide on a padded white background, using ContentType.Activity.
 */
@Composable
@Preview(showBackground = true)
private fun RecommendedContentCardPreview() {
    RecommendedContentCard(
        modifier = Modifier
            .padding(16.dp)
            .width(140.dp),
        title = "",
        image = "",
        isLocked = false,
        viewed = false,
        favorite = false,
        done = false,
        contentType = ContentType.Activity,
    )
}

/**
 * When isLocked is true, the viewed, favorite, done and contentType arguments have no effect,
 * because only the unlocked branch passes them on.
 */
@Composable
fun RecommendedContentCard(
    modifier: Modifier = Modifier,
    title: String,
    image: String,
    isLocked: Boolean,
    viewed: Boolean,
    favorite: Boolean,
    done: Boolean,
    contentType: ContentType
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(4.dp),
    ) {
        // Box draws its children in the order they are declared: image first, then the gradient
        // strip, then the overlay on top. The header height of 85dp is repeated in both overlays
        // so they cover exactly this area.
        Box(
            Modifier
                .fillMaxWidth()
                .height(85.dp),
        ) {
            // Coil loads the image string asynchronously. The tint applies 30% black with Darken
            // blending, so the picture can only get darker, never lighter. Crop fills the header
            // without letterboxing.
            AsyncImage(
                ImageRequest.Builder(LocalContext.current)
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
            // This empty Column is used only for its background. It is a 25dp strip at the bottom
            // that fades from transparent to white, so the image blends into the white card body.
            // Its arrangement settings have nothing to arrange.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .background(brush = Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) { }
            // A locked item hides every status flag and shows only the lock overlay.
            if (isLocked) {
                LockContentOverlay(Modifier.fillMaxWidth().height(85.dp))
            } else {
                ContentOverlay(
                    Modifier.fillMaxWidth().height(85.dp),
                    contentType,
                    viewed,
                    favorite,
                    done,
                    32,
                    15,
                )
            }
        }
        // fillMaxSize together with wrapContentHeight centres the title vertically in the space
        // left under the header. Titles longer than three lines are cut off.
        Text(
            text = title,
            Modifier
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
