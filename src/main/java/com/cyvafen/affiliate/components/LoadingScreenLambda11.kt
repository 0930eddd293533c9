/*
 * ColumnScope composable with an empty body, so calling it emits nothing.
 */
package com.cyvafen.affiliate.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class LoadingScreenLambda11 {
    @Composable
    operator fun ColumnScope.invoke() {
    }
}
