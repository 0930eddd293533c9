/*
 * Draws a circular, shadowed white tile with a fixed background image and a centred label of up to
 * three lines. The tile's size comes only from the caller's modifier, and the inner box and image
 * fill it.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

/**
 * The component sets no size of its own, so the preview passes an explicit 100.dp square.
 */
@Preview(showBackground = true)
@Composable
public fun CategoryCollectionPreview() {
    CategoryCollection(
        modifier = Modifier
            .padding(8.dp)
            .size(100.dp),
        text = "Development & Play",
    )
}

@Composable
fun CategoryCollection(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The CircleShape clips what the surface holds, so the image and label are cut to the circle.
    // The white colour shows wherever the image leaves gaps.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = Color.White,
        shadowElevation = 4.dp,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // read only the label text.
            Image(
                painter = painterResource(id = R.drawable.age_range_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            // The horizontal padding keeps the words away from the curved edge. Text beyond three
            // lines is clipped, since no overflow style is set.
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = colorResource(R.color.air_force_blue),
                textAlign = TextAlign.Center,
                softWrap = true,
                maxLines = 3,
                style = Typography.proximaNovaWithWeight(13, FontWeight.W700),
            )
        }
    }
}
