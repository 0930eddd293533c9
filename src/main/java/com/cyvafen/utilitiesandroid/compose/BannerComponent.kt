/*
 * A composable draws one horizontal banner of a small remote image, a title that takes the
 * leftover width and an arrow button, with the title text and the button container both tinted
 * from the same color resource id. A private preview renders it with sample values and an area's
 * resource color.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.resources

/**
 * A banner row showing a remote image, a title tinted with [color] and a button of the same
 * color that triggers [action].
 */
@Composable
fun BannerComponent(
    modifier: Modifier = Modifier,
    image: String,
    title: String,
    @ColorRes color: Int,
    action: () -> Unit
) {
    // The caller's modifier applies only to this row, so outer width and padding come from the
    // caller, while the children are centered vertically and packed from the start.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads the image string as request data with a crossfade into a fixed 30dp square;
        // the null description marks it as decorative.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .clip(ShapeDefaults.ExtraSmall)
        )
        // weight(1f) gives the title all width left after the image and button, which keeps the
        // button at the row's end however long the title is.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            color = colorResource(id = color),
            style = Typography.proximaNovaWithWeight(12, FontWeight.W700)
        )
        // Uses the same shape as the image and the same color resource as the title.
        Button(
            onClick = { action() },
            shape = ShapeDefaults.ExtraSmall,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(color)
            )
        ) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_small_right),
                contentDescription = null
            )
        }
    }
}

/**
 * Preview wiring only: the row fills the width and the action does nothing.
 */
@Preview
@Composable
private fun BannerComponentPreview() {
    BannerComponent(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        image = "https://cdn.brand.example/assets/activities/ico_area_1.png",
        title = "Aprendizaje de conceptos y pensalmiento lógico",
        color = CyvafenArea.PHYSICAL.resources().color,
        action = {}
    )
}
