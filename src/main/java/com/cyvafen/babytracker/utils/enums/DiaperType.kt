/*
 * Lists the diaper kinds with their stored ids and label string resources.
 */
package com.cyvafen.babytracker.utils.enums

import com.cyvafen.babytracker.R

enum class DiaperType(val id: Int, val value: Int) {
    Pee(1,R.string.baby_tracker_pee),
    Poop(2,R.string.baby_tracker_poop),
    Mixed(3,R.string.baby_tracker_mixed);

    companion object {
        fun fromId(id: Int): DiaperType {
            // An id outside 1 to 3 throws NoSuchElementException.
            return entries.first { it.id == id }
        }
    }
}
