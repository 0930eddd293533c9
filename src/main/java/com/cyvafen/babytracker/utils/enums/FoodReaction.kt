/*
 * Lists the food reactions with their stored ids and label string resources.
 */
package com.cyvafen.babytracker.utils.enums

enum class FoodReaction(val id: Int, val reactionValue: Int) {
    /**
     * The labels come from the utilitiesandroid module's R class, not from this module's R class.
     */
    LOVED(1, com.cyvafen.utilitiesandroid.R.string.solids_reaction_loved_it),
    MEH(2, com.cyvafen.utilitiesandroid.R.string.solids_reaction_meh),
    DISLIKE(3, com.cyvafen.utilitiesandroid.R.string.solids_reaction_disliked);

    companion object {
        fun fromId(id: Int): FoodReaction {
            // An id outside 1 to 3 throws NoSuchElementException.
            return entries.first { it.id == id }
        }
    }
}
