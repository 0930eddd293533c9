/*
 * Suspending helper that asks the sheet state to hide the sheet.
 */
package com.cyvafen.menu

import androidx.compose.material3.SheetState

internal suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
