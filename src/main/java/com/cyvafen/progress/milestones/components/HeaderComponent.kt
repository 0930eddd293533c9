/*
 * Draws a screen header: a white, shadowed surface with a cropped background image and, laid over
 * it, a row holding a back button and a title. The title is tinted with the color of the area
 * looked up from `areaId`. A back tap is not handled here; it is sent to the caller as
 * `UiAction.OnBackClicked`.
 */
package com.cyvafen.progress.milestones.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.progress.R
import com.cyvafen.progress.milestones.state.UiAction
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

/**
 * Shows the header at a fixed 90dp height with sample values and a no-op action handler.
 */
@Composable
private fun HeaderComponentPreview() {
    HeaderComponent(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(90.dp),
        title = "Start crawling",
        areaId = 1,
        onUiAction = {},
    )
}

/**
 * The header sets no size of its own, so its height comes from `modifier` and its content.
 */
@Composable
fun HeaderComponent(
    modifier: Modifier = Modifier,
    title: String,
    areaId: Int,
    onUiAction: (UiAction) -> Unit,
) {
    val area = CyvafenArea.fromId(areaId)
    // `color` is a resource id, resolved to an actual color by `colorResource` below.
    val areaColor = area.resources().color

    Surface(
        modifier = modifier,
        color = Color.White,
        shadowElevation = 8.dp,
    ) {
        // `Box` stacks its children in order, so the image is drawn first and the row sits on top
        // of it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // `Crop` scales the image to fill the width and cuts off what overflows; a null
            // description marks it as decorative.
            Image(
                painter = painterResource(id = R.drawable.infographic_background),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
            // Aligning the row to `Center` keeps the back button and title vertically centered
            // over the image.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(
                        start = 8.dp
                    )
            ) {
                IconButton(
                    onClick = { onUiAction(UiAction.OnBackClicked) }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null,
                    )
                }
                // `weight(1f)` gives the title all the width the button leaves over, inset 18dp on
                // each side.
                Text(
                    title,
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .weight(1f),
                    style = Typography
                        .proximaNovaWithWeight(16, FontWeight.W700)
                        .copy(
                            color = colorResource(id = areaColor)
                        ),
                )
            }
        }
    }
}
