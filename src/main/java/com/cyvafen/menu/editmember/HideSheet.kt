/*
 * Suspends until the sheet's hide call returns, so it has to be called from a coroutine.
 */
package com.cyvafen.menu.editmember

import androidx.compose.material3.SheetState

internal suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
