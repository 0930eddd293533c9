/*
 * Holds one shared composable lambda for MessageBubble, created when the object is first accessed.
 */
package com.cyvafen.gpt.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of MessageBubble, created once and shared.
object MessageBubbleSingletons {
    /**
     * Its body is empty, so invoking it emits no UI.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -576062006,
        false,
        @Composable { ->
        },
    ) as Function2<Composer, Int, Unit>
}
