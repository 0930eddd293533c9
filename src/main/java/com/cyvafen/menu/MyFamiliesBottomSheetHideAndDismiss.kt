/*
 * Callback that launches a job in the given scope to hide the sheet, then may dismiss once that
 * job finishes.
 */
package com.cyvafen.menu

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MyFamiliesBottomSheetHideAndDismiss(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // The completion handler also runs on cancellation, and the visibility check skips
        // onDismiss if the sheet is still showing.
        scope
            .launch { hideSheet(sheetState) }
            .invokeOnCompletion { if (!sheetState.isVisible) onDismiss() }
    }
}
