/*
 * Shows a 320 by 240 dp light grey rounded box holding a full-size box with a lighter solid fill,
 * drawn at 75 percent alpha. An endless transition produces a value that sets the horizontal shift
 * of the inner box's graphics layer, which is also rotated 20 degrees.
 */
package com.cyvafen.paywall.lastchance.item

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerEffect() {
    val shimmerBg = Color(0xFFE0E0E0)
    val shimmerBrush = Color(0xFFF0F0F0)

    val transition = rememberInfiniteTransition(label = "")
    // Runs linearly from -1 to 1 over 2000 ms, then jumps back to -1 because of Restart, so the
    // motion goes one way only.
    val offset by transition.animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )
    Box(
        modifier = Modifier
            .size(320.dp, 240.dp)
            .background(shimmerBg, RoundedCornerShape(4.dp))
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = SolidColor(shimmerBrush)
                )
                .graphicsLayer(
                    translationX = 400.dp.value * offset,
                    rotationZ = 20f
                )
                .alpha(0.75f)
        )
    }
}
