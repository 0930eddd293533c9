/*
 * No-argument action that hides the sheet in a coroutine and then dismisses it.
 */
package com.cyvafen.menu.editmember

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchHideSheetLambda(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The handler is attached to the job returned by launch, so onDismiss runs only after the
        // hide has ended, whether normally or by cancellation. Calling onDismiss directly would
        // skip the hide animation.
        scope
            .launch { hideSheetFromLaunch(sheetState) }
            .invokeOnCompletion(DismissWhenHiddenFromLaunchLambda(sheetState, onDismiss))
    }
}
