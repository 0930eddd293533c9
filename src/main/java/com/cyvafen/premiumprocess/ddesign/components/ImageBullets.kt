/*
 * Loads an image from a URL with Coil and shows it at full width, scaled to fit, fading in once it
 * loads.
 */
package com.cyvafen.premiumprocess.ddesign.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun ImageBullets(url: String) {
    // LocalContext.current supplies the Context the builder needs, so this call must run inside
    // composition.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .crossfade(true)
        .build()

    // Because contentDescription is null, accessibility services treat the image as decorative.
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Fit
    )
}
