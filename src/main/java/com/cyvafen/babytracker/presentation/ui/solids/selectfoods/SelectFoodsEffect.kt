/*
 * One-shot screen effects: an error message, or confirmation that a custom food was created or
 * updated.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

import java.util.UUID

sealed interface SelectFoodsEffect {
    /**
     * The random default id makes two errors with the same message unequal.
     */
    data class ShowError(val message: String, val id: String = UUID.randomUUID().toString()) : SelectFoodsEffect
    data object CustomFoodCreated : SelectFoodsEffect
    data object CustomFoodUpdated : SelectFoodsEffect
}
