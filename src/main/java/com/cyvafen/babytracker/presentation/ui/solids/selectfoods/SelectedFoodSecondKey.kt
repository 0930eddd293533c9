/*
 * Selects a triple's second Int as a comparison key for ordering selected foods.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

private object SelectedFoodSecondKey : (Triple<Int, Int, SelectedFood>) -> Comparable<*> {
    operator override fun invoke(it: Triple<Int, Int, SelectedFood>): Comparable<*> = it.second
}
