package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.compose.CarouselHeaderComponent

/**
 * The header text is read with stringResource during composition, so it follows the current
 * configuration's language.
 */
object FeatureCarousel : CarouselInterface {
    override val nameCarousel: (@Composable () -> Unit)
        get() = {
            CarouselHeaderComponent(
                name = stringResource(R.string.catalog_featured_collection),
                modifier = Modifier.Companion.fillMaxWidth()
            )
        }

}
