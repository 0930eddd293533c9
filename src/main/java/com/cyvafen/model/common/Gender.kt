/*
 * Gender values keyed by their lowercase string form.
 */
package com.cyvafen.model.common

enum class Gender(val value: String) {
    MALE("male"),
    FEMALE("female"),
    UNDEFINED("undefined"),
    UNKNOWN("unknown");

    companion object {
        private val map = Gender.values().associateBy(Gender::value)
        /**
         * Null or unmatched strings, such as "Male", fall back to UNKNOWN because matching is
         * case-sensitive.
         */
        fun fromValue(s: String?) = map[s] ?: UNKNOWN
    }
}
