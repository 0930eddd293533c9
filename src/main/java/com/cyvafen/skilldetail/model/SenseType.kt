/*
 * Ties each sense to a skill id and icon drawable, and resolves an id back to its sense.
 */
package com.cyvafen.skilldetail.model

import com.cyvafen.utilitiesandroid.R

enum class SenseType(private val skillId: Int, val image: Int) {
    SIGHT(27, R.drawable.ic_sense_sight),
    HEARING(28, R.drawable.ic_sense_hearing),
    SMELL(29, R.drawable.ic_sense_smell),
    TASTE(30, R.drawable.ic_sense_taste),
    TOUCH(31, R.drawable.ic_sense_touch);

    companion object {
        private val map: Map<Int, SenseType> = values().associateBy { it.skillId }

        /**
         * Unknown ids throw, so fromId(29) gives SMELL but fromId(32) fails.
         */
        fun fromId(id: Int) = map[id] ?: throw IllegalArgumentException("Invalid sense id $id")
    }
}
