/*
 * Draws an empty, full-screen box with a transparent background, and adds a Compose preview that
 * renders it with no arguments.
 */
package com.cyvafen.dornetia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DorneTiaHomeScreenPreview() {
    DorneTiaHomeScreen()
}

@Composable
fun DorneTiaHomeScreen() {
    // The box holds no content, so only whatever lies behind it shows through.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
    )
}
