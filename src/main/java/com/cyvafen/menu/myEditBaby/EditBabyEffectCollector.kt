/*
 * Collects screen effects from a flow and maps each one to a callback: NavigateToUpdateProgress
 * calls navigateToUpdateProgress, and UserHasUpdateInfo calls onBackPress.
 */
package com.cyvafen.menu.myEditBaby

import kotlinx.coroutines.flow.FlowCollector

class EditBabyEffectCollector<T>(
    private val navigateToUpdateProgress: () -> Unit,
    private val onBackPress: () -> Unit
): FlowCollector<UiEffect> {
    override suspend fun emit(value: UiEffect) {
        // The fileUpdated payload is not passed on, because the callbacks take no arguments.
        when (value) {
            is UiEffect.NavigateToUpdateProgress -> navigateToUpdateProgress()
            else -> if (value == UiEffect.UserHasUpdateInfo) onBackPress()
        }
    }
}
