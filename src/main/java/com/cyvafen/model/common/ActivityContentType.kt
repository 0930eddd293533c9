/*
 * Numeric content-type codes that can be looked up by id or by constant name, with null returned
 * when nothing matches.
 */
package com.cyvafen.model.common

enum class ActivityContentType(val id: Int) {
    ACTIVITIES(1),
    ARTICLES(2),
    SLIDESHOWS(3),
    CLASSES(4),
    MASTERCLASS(5);

    companion object {
        private val map: Map<Int, ActivityContentType> =
            entries.associateBy(ActivityContentType::id)
        private val mapName: Map<String, ActivityContentType> =
            entries.associateBy(ActivityContentType::name)

        /**
         * A null or unknown id misses the map and yields null; for example, fromId(6) is null.
         */
        fun fromId(integer: Int?): ActivityContentType? = map[integer]

        fun fromName(areaName: String): ActivityContentType? = mapName[areaName]

        /**
         * Returns the ids in declaration order: [1, 2, 3, 4, 5].
         */
        fun allTypes(): List<Int> =
            listOf(ACTIVITIES.id, ARTICLES.id, SLIDESHOWS.id, CLASSES.id, MASTERCLASS.id)
    }
}
