/*
 * Empty ColumnScope composable used as each skeleton card's content in LoadingScreenLambda4.
 */
package com.cyvafen.affiliate.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class LoadingScreenPlaceholderCardContent {
    @Composable
    operator fun ColumnScope.invoke() {
    }
}
