package com.cyvafen.catalog.explore.search.query

enum class SearchContentType(
    val key: String,
    private val value: String,
) {
    ACTIVITY("activity", "activities"),
    ARTICLE("article", "articles");

    companion object {
        /**
         * Keyed by key, not value. Duplicate keys would keep only the last constant.
         */
        private val map: Map<String, SearchContentType> = values().associateBy(SearchContentType::key)
        /**
         * An unknown key throws IllegalArgumentException instead of returning null.
         */
        fun fromKey(key: String): SearchContentType {
            return map.getOrElse(key) {
                throw IllegalArgumentException("Invalid key=$key")
            }
        }
    }
}
