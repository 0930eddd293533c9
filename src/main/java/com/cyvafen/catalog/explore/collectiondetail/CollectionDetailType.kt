/*
 * Collection content types, each pairing a string value with a numeric id.
 */
package com.cyvafen.catalog.explore.collectiondetail

enum class CollectionDetailType(
    val value: String,
    val id: Int
) {
    ACTIVITIES("activities", 1),
    ARTICLES("articles", 2),
    PRODUCTS("products", 3),
    ACTIVITIES_ARTICLES("act_art", 4),
    CUSTOM_ACTIVITIES("custom_activities", 5),


    ;

    companion object {
        /**
         * Lookup by id falls back to ACTIVITIES_ARTICLES for an unknown id: fromId(3) gives
         * PRODUCTS, fromId(9) gives ACTIVITIES_ARTICLES.
         */
        private val map = entries.associateBy(CollectionDetailType::id)
        fun fromId(type: Int) =
            map[type] ?: ACTIVITIES_ARTICLES
    }
}
