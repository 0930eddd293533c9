/*
 * Keeps one composable lambda with an empty body in an object, so every use refers to the same
 * shared instance.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object SleepHomeScreenSingletons {
    // Empty composable content
    @Suppress("UNCHECKED_CAST")
    internal var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1453942710,
        false,
        @Composable {}
    ) as Function2<Composer, Int, Unit>
}
