/*
 * Exposes the bottom sheet's current visibility as a zero-argument Boolean lambda, read fresh on
 * each call.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

import androidx.compose.material3.SheetState

internal class SheetVisibleProvider(
    private val sheetState: SheetState,
) : () -> Boolean {
    override fun invoke(): Boolean = sheetState.isVisible
}
