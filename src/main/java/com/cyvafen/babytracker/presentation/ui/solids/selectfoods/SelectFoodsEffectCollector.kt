/*
 * Collects one-shot screen effects and clears UI focus after a custom food is created or updated.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

import androidx.compose.ui.focus.FocusManager

import kotlinx.coroutines.flow.FlowCollector

internal class SelectFoodsEffectCollector(
    private val focusManager: FocusManager,
) : FlowCollector<SelectFoodsEffect> {
    override suspend fun emit(value: SelectFoodsEffect) {
        // All other effect types are ignored here.
        if (value is SelectFoodsEffect.CustomFoodCreated || value is SelectFoodsEffect.CustomFoodUpdated) {
            focusManager.clearFocus()
        }
    }
}
