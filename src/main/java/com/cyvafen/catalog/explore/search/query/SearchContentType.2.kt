package com.cyvafen.catalog.explore.search.query

import com.cyvafen.catalog.R

/**
 * Exhaustive when, so a new SearchContentType fails to compile until labelled.
 */
internal fun SearchContentType.stringRes() =
    when (this) {
        SearchContentType.ARTICLE -> R.string.catalog_content_article
        SearchContentType.ACTIVITY -> R.string.catalog_content_activity
    }
