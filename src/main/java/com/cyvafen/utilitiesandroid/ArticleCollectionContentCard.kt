/*
 * Draws an article card with an 85 dp darkened header image, a white fade at the image's foot and
 * an overlay on top picked by the lock state, with a title of at most three centred lines below.
 * Every value comes from parameters, and the composable keeps no state of its own.
 */
package com.cyvafen.utilitiesandroid

import androidx.compose.foundation.background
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
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The viewed, favorite and done flags reach the overlay only when isLocked is false, so a locked
 * card shows none of them.
 */
@Composable
fun ArticleCollectionContentCard(
    modifier: Modifier = Modifier,
    title: String,
    image: String,
    isLocked: Boolean,
    viewed: Boolean,
    favorite: Boolean,
    done: Boolean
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
        // Box stacks its children in declaration order, so the image is drawn first, the gradient
        // over it and the overlay on top of both.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(85.dp)
        ) {
            // The Darken blend keeps the darker of the image and the 30 percent black tint for
            // each pixel, which scales each colour channel to about 70 percent and dims the
            // picture under the overlay.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(image)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
                colorFilter = ColorFilter.tint(
                    color = Color.Black.copy(alpha = 0.3f),
                    blendMode = BlendMode.Darken
                ),
            )
            // Gradient strip fading the image into the card at the bottom
            Column(
                Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.White
                            )
                        )
                    )
                    .align(Alignment.BottomCenter)
            ) {

            }
            // Both overlay branches take the Box's 85 dp height, so either one covers the whole
            // header image.
            if(isLocked) {
                LockContentOverlay(Modifier.fillMaxWidth().height(85.dp))
            } else {
                // Arguments are positional, so the three flags and the values 32 and 15 must stay
                // in the order ContentOverlay declares.
                ContentOverlay(
                    Modifier.fillMaxWidth().height(85.dp),
                    ContentType.Article,
                    viewed,
                    favorite,
                    done,
                    32,
                    15
                )
            }
        }
        // The Card lays out its content as a column, which puts the title below the image Box.
        // Titles longer than three lines are clipped, because no overflow style is set.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 8.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            text = title,
            maxLines = 3,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W400).copy(
                color = colorResource(R.color.neutral_dark_gray),
                textAlign = TextAlign.Center
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ArticleCollectionContentCardPreview() {
    // Renders a 130 dp wide card with isLocked false, so the preview shows the ContentOverlay
    // branch.
    ArticleCollectionContentCard(
        modifier = Modifier.width(130.dp),
        title = "Sample Article Title",
        image = "",
        isLocked = false,
        viewed = true,
        favorite = true,
        done = false
    )
}
