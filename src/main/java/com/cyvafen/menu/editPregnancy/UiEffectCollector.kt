/*
 * Flow collector that calls onBack for each UserHasUpdateInfo effect emitted.
 */
package com.cyvafen.menu.editPregnancy

import kotlinx.coroutines.flow.FlowCollector

internal class UiEffectCollector(
    private val onBack: () -> Unit
) : FlowCollector<UiEffect> {
    override suspend fun emit(value: UiEffect) {
        // A new UiEffect case fails compilation here until handled.
        when (value) {
            UiEffect.UserHasUpdateInfo -> onBack()
        }
    }
}
