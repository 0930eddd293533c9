/*
 * Draws a 25 dp crown badge on a white circle, centred in a box whose size comes only from the
 * caller's modifier.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

/**
 * Previews the badge inside a 140 by 85 dp area.
 */
@Preview(showBackground = true)
@Composable
private fun LockContentOverlayPreview() {
    LockContentOverlay(
        modifier = Modifier
            .width(140.dp)
            .height(85.dp)
    )
}

@Composable
fun LockContentOverlay(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Center) overrides the box's TopStart alignment for this image, and the circle and
        // crown share the same 25 dp bounds.
        Image(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = CircleShape,
                )
                .size(25.dp)
                .align(Alignment.Center),
            painter = painterResource(R.drawable.ic_premium_crown),
            contentDescription = null,
        )
    }
}
