/*
 * Shows a tag row with a remotely loaded image on a colored circle, followed by a title. A single
 * hex color string colors both the circle and the title text. The caller's modifier sets the row's
 * width and background, as the preview does with a faded copy of the same color.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor

/**
 * The row background uses the title color at 0.1 alpha, showing how a caller can give the tag a
 * light tint of its own color.
 */
@Preview
@Composable
private fun PrenatalTagPreview() {
    PrenatalTag(
        modifier = Modifier
            .fillMaxWidth()
            .background("#E37EA7".parseHexColor().copy(alpha = .1f)),
        image = "",
        title = "Self-care",
        titleColor = "#E37EA7"
    )
}

/**
 * titleColor is a hex string, parsed on each recomposition in two places: once for the circle and
 * once for the text.
 */
@Composable
fun PrenatalTag(
    modifier: Modifier = Modifier,
    image: String,
    title: String,
    titleColor: String) {

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // Coil builds the request from the current Context and loads whatever image refers to. The
        // 45 dp circle is drawn behind the image, so Fit scaling leaves colored margins when the
        // image is not square.
        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(image)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
                .size(45.dp)
                .background(color = titleColor.parseHexColor(), shape = CircleShape),
            contentScale = ContentScale.Fit
        )
            // The row aligns children to the top, but this text overrides that with vertical
            // centering, so the title lines up with the middle of the 61 dp image slot (45 plus 8
            // top and 8 bottom padding).
            Text(
                text = title,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterVertically),
                color = titleColor.parseHexColor(),
                style = Typography.proximaNovaWithWeight(12, FontWeight.W700),
        )
    }
}
