/*
 * Draws a fixed-size placeholder shape with a looping shimmer, shown where content is still
 * loading. The preview renders it with default arguments. The component holds no state and has no
 * content, so everything visible comes from the modifier chain on an empty column.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer

@Preview
@Composable
fun ShapeLoadingComponentPreview() {
    ShapeLoadingComponent()
}

/**
 * size is read as dp, so the default 32 gives a 32 dp square before the shape clips it.
 */
@Composable
fun ShapeLoadingComponent(
    shape: Shape = CircleShape,
    size: Int = 32
) {
    // Padding sits outside the size, and clip comes before placeholder so the gray fill and
    // shimmer stay inside the shape; with defaults that is a 32 dp circle in 8 dp of padding.
    // visible is always true, so the shimmer never stops and restarts every 500 ms.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .size(size.dp)
            .clip(shape)
            .placeholder(
                visible = true,
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(
                        animation = tween(500),
                        repeatMode = RepeatMode.Restart
                    )
                ),
                color = Color.Gray.copy(alpha = 0.6f)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
    }
}
