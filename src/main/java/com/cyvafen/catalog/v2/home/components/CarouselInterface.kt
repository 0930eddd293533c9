package com.cyvafen.catalog.v2.home.components

import androidx.compose.runtime.Composable

/**
 * A home carousel that can draw its own header.
 */
interface CarouselInterface {
    val nameCarousel: (@Composable () -> Unit)
}
