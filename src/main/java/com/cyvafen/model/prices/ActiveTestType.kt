/*
 * Maps test identifier strings to enum constants, falling back to UNKNOWN when no constant
 * matches.
 */
package com.cyvafen.model.prices

/**
 * @enum ActiveTestType, values of enum
 */
enum class ActiveTestType(val type: String) {
    CODE_YEARLY_TEST("yearly_test"),
    VAR_ONE_YEARLY("one_yearly"),
    VAR_ALL_PRICES("all_prices"),
    UNKNOWN("");

    companion object {
        private val map = entries.associateBy(ActiveTestType::type)
        /**
         * Matching is exact and case-sensitive against each constant's type string.
         */
        fun fromType(type: String) = map[type] ?: UNKNOWN
    }
}
