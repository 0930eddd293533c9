/*
 * Defines a ColumnScope composable-shaped function object with an empty invoke body, so calling it
 * emits no UI.
 */
package com.cyvafen.articledetail.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

internal object ComposableSingletonsLoadingShimmerKt6 : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {

    }
}
