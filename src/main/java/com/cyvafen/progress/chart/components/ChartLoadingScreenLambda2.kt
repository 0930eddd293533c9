/*
 * Holds a ColumnScope composable lambda whose body is empty, so nothing draws.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val chartLoadingScreenLambda2: @Composable ColumnScope.() -> Unit = {
}
