/*
 * Placeholder for an area content item, drawn by the shared card loading component.
 */
package com.cyvafen.tapv2.areacontent

import androidx.compose.runtime.Composable

import com.cyvafen.utilitiesandroid.compose.CardLoadingComponent

@Composable
internal fun AreaContentLoadingItem() {
    CardLoadingComponent()
}
