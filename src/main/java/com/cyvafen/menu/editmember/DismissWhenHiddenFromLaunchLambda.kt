/*
 * Completion handler that ignores the cause, so a hide that finished, was cancelled or failed
 * still calls onDismiss, but only when the sheet is no longer visible.
 */
package com.cyvafen.menu.editmember

import androidx.compose.material3.SheetState

// Dismisses once the sheet has finished hiding
internal class DismissWhenHiddenFromLaunchLambda(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }
}
