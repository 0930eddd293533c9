/*
 * Shows a spinner centred in whatever area the caller's modifier defines, and blocks taps to the
 * content underneath while it is shown. The caller supplies the size and any dimming background
 * through the modifier.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

@Preview(showBackground = true)
@Composable
private fun LoadingOverlayPreview() {
    // The faint black tint fills the preview, so it shows how the overlay looks when stretched
    // over a screen.
    LoadingOverlay(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.05f))
    )
}

@Composable
fun LoadingOverlay(
    modifier: Modifier = Modifier,
    indicatorSize: Dp = 32.dp
) {
    Box(
        modifier = modifier.clickable { },
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(indicatorSize)
                .align(Alignment.Center),
            color = colorResource(R.color.newCyvafenBlue)
        )
    }
}
