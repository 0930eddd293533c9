/*
 * Starts hiding the sheet in scope, and when that job finishes normally, fails or is cancelled,
 * calls onDismiss only if the sheet ended up hidden.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BabyListSheetOpenAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (sheetState.isVisible.not()) {
                onDismiss()
            }
        }
    }
}
