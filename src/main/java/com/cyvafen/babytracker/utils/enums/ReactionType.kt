/*
 * Lists the reaction kinds by numeric id and looks them up by id.
 */
package com.cyvafen.babytracker.utils.enums

enum class ReactionType(val id: Int) {
    LOVED_IT(1),
    MEH(2),
    DISLIKED(3);

    companion object {
        fun fromId(id: Int?): ReactionType? {
            // A null or unknown id returns null instead of throwing.
            return entries.firstOrNull { id != null && it.id == id }
        }
    }
}
