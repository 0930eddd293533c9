/*
 * Lists the content types a search can be limited to. fromKey maps a string key back to its
 * constant, and stringRes gives each type a label resource.
 */
package com.cyvafen.catalog.explore.search.query

import com.cyvafen.catalog.R

enum class SearchContentType(
    val key: String,
    private val value: String,
) {
    ACTIVITY("activity", "activities"),
    ARTICLE("article", "articles");

    companion object {
        /**
         * Built once from every constant's key. fromKey throws IllegalArgumentException for any
         * key not in the map, such as "video".
         */
        private val map: Map<String, SearchContentType> = values().associateBy(SearchContentType::key)
        fun fromKey(key: String): SearchContentType {
            return map.getOrElse(key) {
                throw IllegalArgumentException("Invalid key=$key")
            }
        }
    }
}

/**
 * The when covers every constant, so a new constant will not compile until it is given a resource
 * here.
 */
internal fun SearchContentType.stringRes() =
    when (this) {
        SearchContentType.ARTICLE -> R.string.catalog_content_article
        SearchContentType.ACTIVITY -> R.string.catalog_content_activity
    }
