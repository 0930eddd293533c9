/*
 * Selects a triple's first Int as a comparison key for ordering selected foods.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

private object SelectedFoodFirstKey : (Triple<Int, Int, SelectedFood>) -> Comparable<*> {
    operator override fun invoke(it: Triple<Int, Int, SelectedFood>): Comparable<*> = it.first
}
