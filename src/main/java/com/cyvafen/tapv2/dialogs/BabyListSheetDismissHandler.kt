/*
 * Ignores the completion cause and calls onDismiss only if the sheet is no longer visible
 * afterwards.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.material3.SheetState

internal class BabyListSheetDismissHandler(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        if (sheetState.isVisible.not()) {
            onDismiss()
        }
    }
}
