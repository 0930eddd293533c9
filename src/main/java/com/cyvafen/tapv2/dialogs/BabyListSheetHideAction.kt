/*
 * Hides the sheet and suspends until the hide finishes, taking a CoroutineScope so it matches a
 * coroutine builder block.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

internal class BabyListSheetHideAction(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.hide()
    }
}
