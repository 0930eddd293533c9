/*
 * Lists the stored poop consistencies, each with a numeric id and a label string resource.
 */
package com.cyvafen.babytracker.utils.enums

import com.cyvafen.babytracker.R

enum class Consistency(val id: Int, val value: Int) {
    MUSTARD_SEEDS(1,R.string.baby_tracker_mustard_seeds),
    PEANUT_BUTTER(2,R.string.baby_tracker_peanut_butter),
    MUCOUS(3,R.string.baby_tracker_mucous),
    FROTHY(4, R.string.baby_tracker_frothy),
    SOLID(5,R.string.baby_tracker_solid);

    companion object {
        fun fromId(id: Int): Consistency {
            // first throws NoSuchElementException when no entry matches, so fromId(6) fails and
            // callers must pass an id from 1 to 5.
            return entries.first { it.id == id }
        }
    }
}
