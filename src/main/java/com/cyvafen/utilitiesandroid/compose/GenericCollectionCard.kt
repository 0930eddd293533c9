/*
 * Draws a white, elevated card with an image strip on top and a centered title below. The image
 * loads asynchronously through Coil and is cropped to fill an 85 dp box. An empty 25 dp gradient
 * column sits over the bottom of that box so the picture fades into the white card. The title
 * fills whatever height the caller's modifier leaves under the image.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.utilitiesandroid.R

@Preview
@Composable
private fun GenericCollectionCardPreview() {
    // The card has no intrinsic size, so the preview fixes it at 140 dp square and uses a title
    // long enough to wrap.
    GenericCollectionCard(Modifier.size(140.dp), "Breastfeeding and Bottle feeding", "")
}

/**
 * The card's content lays out as a column, so the image Box and the title Text stack vertically
 * rather than overlapping.
 */
@Composable
fun GenericCollectionCard(modifier: Modifier = Modifier, title: String, image: String) {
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
        // The image area has a fixed height of 85 dp. In a 140 dp card that leaves 55 dp for the
        // title.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(85.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop fills the box and may clip the image edges; a null contentDescription makes
            // accessibility services skip the image.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(image)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The column has no children and serves only as a fade overlay. It is declared after
            // the image, so it draws on top, and it is aligned to the bottom of the box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent, Color.White
                            )
                        )
                    )
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
            }
        }
        // fillMaxSize claims the remaining card height, and wrapContentHeight then centers the
        // text vertically within it; titles longer than 3 lines are cut off.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 2.dp)
                .fillMaxSize()
                .wrapContentHeight(Alignment.CenterVertically),
            maxLines = 3,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W600)
                .copy(
                    color = colorResource(id = R.color.neutral_dark_gray),
                    textAlign = TextAlign.Center
                )
        )

    }
}
