/*
 * Maps stored feed subtype strings to enum entries.
 */
package com.cyvafen.utilitiesandroid.babytracker

enum class FeedSubtype(val value: String) {
    LEFT_BREAST("left_breast"),
    RIGHT_BREAST("right_breast"),
    BREAST_MILK("breastmilk"),
    FORMULA("formula"),
    OTHER("other");

    companion object {

        /**
         * Throws NoSuchElementException when nothing matches; the argument is not lowercased, so
         * "Formula" fails.
         */
        fun fromSubtype(subtype: String): FeedSubtype {
            return entries.first { it.value.lowercase() == subtype }
        }
    }
}
