/*
 * Provides a no-argument composable that draws the carousel header, titled from a string resource
 * and stretched to the full available width.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyvafen.progress.R
import com.cyvafen.progress.home.components.CarouselHeaderComponent

/**
 * The title is resolved with stringResource on each composition.
 */
val chartContentCarouselLambda1: @Composable () -> Unit = {
    CarouselHeaderComponent(
        stringResource(
            id = R.string.catalog_related_activities
        ), modifier = Modifier.fillMaxWidth()
    )
}
