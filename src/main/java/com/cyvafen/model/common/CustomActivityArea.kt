/*
 * Custom activity areas with numeric ids and names, where fromId never returns null because it
 * falls back to UNKNOWN.
 */
package com.cyvafen.model.common

enum class CustomActivityArea(val id: Int, val areaName: String) {

    PHYSICAL(1, "physical"),
    COGNITIVE(2, "cognitive"),
    LINGUISTIC(3, "linguistic"),
    SOCIAL_EMOTIONAL(4, "socialEmotional"),
    HEALTH(5, "health"),
    UNKNOWN(6, "");


    companion object {
        private val map: Map<Int, CustomActivityArea> = CustomActivityArea.values().associateBy(CustomActivityArea::id)
        /**
         * A null or unmatched id, for example 7, yields UNKNOWN rather than null.
         */
        fun fromId(integer: Int?): CustomActivityArea = map[integer] ?: UNKNOWN
    }
}
