/*
 * Draws a locked-content marker: a box that takes its size and placement from the caller's
 * modifier, with a small crown icon centered on a white circle.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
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

@Preview(
    showBackground = true
)
@Composable
private fun LockContentOverlayPreview() {
    // The 140 by 85 dp size matches the picture area of MasterClassCard.
    LockContentOverlay(Modifier.width(140.dp).height(85.dp))
}

@Composable
fun LockContentOverlay(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        // Background comes before size, so the white circle fills the icon's 25 dp bounds. The
        // null contentDescription marks the icon as decorative to accessibility services.
        Image(
            painter = painterResource(R.drawable.ic_premium_crown),
            contentDescription = null,
            modifier = Modifier
                .background(Color.White, CircleShape)
                .size(25.dp)
                .align(Alignment.Center)
        )
    }
}
