/*
 * Collection kinds keyed by integer id, resolved through a prebuilt id map.
 */
package com.cyvafen.catalog.explore.home

enum class CollectionsType(val id: Int, val title: String) {
    ALL_COLLECTIONS(1, "allCollections"),
    RECOMMENDED_COLLECTIONS(2, "recommendedCollections"),
    EDUCATORS_COLLECTIONS(3, "educatorsCollections");

    companion object {
        private val map = values().associateBy(CollectionsType::id)

        /**
         * Unknown ids such as 4 return ALL_COLLECTIONS, never null.
         */
        fun fromId(id: Int) = map[id] ?: ALL_COLLECTIONS
    }
}
