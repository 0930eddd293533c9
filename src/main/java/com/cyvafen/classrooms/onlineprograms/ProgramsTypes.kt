/*
 * Pairs each kind of program list with an integer code.
 */
package com.cyvafen.classrooms.onlineprograms

//Index constants
private const val ONLINE_PROGRAMS_INDEX = 0
private const val LIVE_PROGRAMS_INDEX = 1


enum class ProgramsTypes(val type: Int) {
    ONLINE_PROGRAMS(ONLINE_PROGRAMS_INDEX),
    LIVE_PROGRAMS(LIVE_PROGRAMS_INDEX);

    companion object {
        /**
         * Scans the values in declaration order and throws NoSuchElementException for an unmatched
         * code such as 2.
         */
        fun fromInt(type: Int) = values().first { it.type == type }
    }
}
