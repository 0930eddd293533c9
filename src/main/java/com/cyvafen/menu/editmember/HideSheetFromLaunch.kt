/*
 * Suspends until the sheet's hide call returns; LaunchHideSheetLambda runs it inside its launched
 * job.
 */
package com.cyvafen.menu.editmember

import androidx.compose.material3.SheetState

internal suspend fun hideSheetFromLaunch(sheetState: SheetState) {
    sheetState.hide()
}
