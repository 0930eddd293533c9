/*
 * Holds one empty composable lambda that draws nothing when invoked.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TabsComponentKt` {
    internal val lambda_1: @Composable () -> Unit = {}
}
