/*
 * Defines a ColumnScope composable-shaped function object whose invoke body is empty, so calling
 * it draws nothing.
 */
package com.cyvafen.articledetail.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

internal object ComposableSingletonsLoadingShimmerKt1 : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {

    }
}
