/*
 * Defines three preset font-size sets and a static composition local that defaults to the medium
 * set, which ProvideOfferCardFontSizes overrides for its content.
 */
@file:JvmName("OfferCardFontSizesKt")

package com.cyvafen.premiumprocess.ddesign

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

val smallFontSize = OfferCardFontSizes(11, 9, 12, 14, 8)
val mediumFontSize = OfferCardFontSizes(11, 11, 12, 18, 10)
val largeFontSize = OfferCardFontSizes(13, 13, 14, 22, 12)

val LocalAppFontSize = staticCompositionLocalOf { mediumFontSize }

@Composable
fun ProvideOfferCardFontSizes(
    dimensions: OfferCardFontSizes,
    content: @Composable () -> Unit
) {
    // remember has no keys here, so the value from the first composition is kept, and later calls
    // with a different set do not change what the content sees.
    val appDimensions = remember { dimensions }
    CompositionLocalProvider(LocalAppFontSize provides appDimensions, content = content)
}
