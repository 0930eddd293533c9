/*
 * Completion handler that ignores the cause and calls onDismiss only if the sheet is not visible
 * at that moment; if the sheet is still showing, nothing happens.
 */
package com.cyvafen.menu.editmember

import androidx.compose.material3.SheetState

// Dismisses once the sheet has finished hiding
internal class DismissWhenHiddenLambda(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }
}
