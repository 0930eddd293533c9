/*
 * Composable with an empty body; invoking it emits no UI at all.
 */
package com.cyvafen.affiliate.components

import androidx.compose.runtime.Composable

internal class CollapsableComponentLambda1 {
    @Composable
    operator fun invoke() {
    }
}
