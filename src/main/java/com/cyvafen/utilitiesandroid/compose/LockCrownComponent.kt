/*
 * Draws a crown icon on a white circular background. The caller's modifier sets the size and
 * placement, and the icon scales with that size.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

@Preview(device = "id:pixel_8")
@Composable
private fun LockCrownComponentPreview() {
    LockCrownComponent(Modifier.size(50.dp))
}

@Composable
fun LockCrownComponent(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.background(Color.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_crown),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(0.65f),
            contentScale = ContentScale.FillBounds
        )
    }
}
