/*
 * Carries a subcategory id, name and contents, which default to 0, an empty string and an empty
 * list when not given.
 */
package com.cyvafen.model.catalog.response

import com.cyvafen.model.catalog.Content

data class GetSubcategoryContentsResponse(
    val subcategoryId: Int = 0,
    val subcategoryName: String = "",
    val contents: List<Content> = emptyList(),
)
