/*
 * Completion callback that ignores the cause and calls onDismiss only once the sheet is no longer
 * visible.
 */
package com.cyvafen.menu

import androidx.compose.material3.SheetState

internal class DismissIfHidden(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible) onDismiss()
    }
}
