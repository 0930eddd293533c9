/*
 * Pairs each catalog category with a fixed integer id for lookup.
 */
package com.cyvafen.catalog.v2.utils

enum class CategoryID(val id: Int) {
    NO_MATERIALS(1),
    POPULAR(2),
    AGE(3),
    RECENTLY_VIEW(4),
    HOLIDAY(5),
    EASY_FOR_YOU_BABY(6),
    CHALLENGING_FOR_YOU_BABY(7),
    PARENTING_CONTENT(9),
    ARTICLE(10),
    SKILL(11);

    companion object {
        /**
         * Returns null for a null id or for an id that no entry carries.
         */
        fun fromId(id: Int?): CategoryID? {
            return entries.firstOrNull { id != null && it.id == id }
        }
    }
}
