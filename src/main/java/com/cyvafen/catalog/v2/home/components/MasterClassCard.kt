/*
 * Renders a class card: a remote picture on top and the title in white text below it, on a card
 * whose background is the title_color resource. Inside the Card's column, the image box is laid
 * out first and the text box fills whatever height is left. A short gradient over the bottom of
 * the picture fades it into the card color, so the two areas meet without a hard edge.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun MasterClassCardPreview() {
    // At 110 dp tall, 85 dp go to the picture, which leaves 25 dp for the title box.
    MasterClassCard(Modifier.width(140.dp).height(110.dp),
        "Breastfeeding and Bottle feeding",
        "")
}

@Composable
fun MasterClassCard(modifier: Modifier = Modifier, title: String, image: String) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.title_color)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // This box is fixed at 140 dp wide whatever width the caller's modifier sets. Its height
        // wraps the 85 dp image.
        Box(modifier = Modifier.width(140.dp)) {
            // Crop scales the image to fill the 85 dp height and cuts off what overflows. The
            // placeholder drawable shows until the image has loaded.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(image)
                    .placeholder(R.drawable.baby_alone)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .height(85.dp),
                contentScale = ContentScale.Crop
            )
            // This box is aligned to the bottom of the 85 dp image box, so the strip covers 60 to
            // 85 dp. It shades from transparent to the card color.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                colorResource(R.color.title_color)
                            )
                        )
                    )
                    .align(Alignment.BottomCenter)
            ){}
        }
        // fillMaxSize gets only the space the column has left after the image box.
        Box(modifier = Modifier.fillMaxSize()) {
            // The title is centered inside 8 dp padding and limited to three lines.
            Text(
                text = title,
                modifier = Modifier.padding(8.dp).align(Alignment.Center),
                maxLines = 3,
                style = Typography.proximaNovaWithWeight(12, FontWeight.W600).copy(
                    color = Color.White,
                    textAlign = TextAlign.Center
                ),
            )
        }
    }
}
