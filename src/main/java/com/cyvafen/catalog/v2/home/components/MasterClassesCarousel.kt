package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.compose.CarouselHeaderComponent

object MasterClassesCarousel : CarouselInterface {

    /**
     * The getter builds a new lambda on each access, and the header string is resolved when that
     * lambda is composed.
     */
    override val nameCarousel: (@Composable () -> Unit)
        get() = {
            CarouselHeaderComponent(
                name = stringResource(R.string.catalog_master_classes_tab),
                modifier = Modifier.Companion.fillMaxWidth()
            )
        }

}
