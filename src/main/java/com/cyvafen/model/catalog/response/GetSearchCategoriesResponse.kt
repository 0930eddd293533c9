/*
 * Holds an optional title and an optional list of search categories, either of which may be null.
 */
package com.cyvafen.model.catalog.response

import com.cyvafen.model.catalog.SearchCategory

data class GetSearchCategoriesResponse(
    val title: String?,
    val searchCategories: List<SearchCategory>?
)
