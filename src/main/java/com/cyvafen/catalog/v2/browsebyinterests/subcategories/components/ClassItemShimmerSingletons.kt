package com.cyvafen.catalog.v2.browsebyinterests.subcategories.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Keeps one shared empty card body that every shimmer card can point to.
 */
object ClassItemShimmerSingletons {

    // Empty card content; the shimmer is drawn by the card's placeholder modifier
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {}
}
