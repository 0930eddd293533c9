/*
 * Groups a search subcategory's id, name, image and content items with their PaginationMeta, and
 * none of them may be null.
 */
package com.cyvafen.model.catalog.response

data class SearchCategoryDetailResponse(
    val searchSubcategoryId: Int,
    val name: String,
    val image: String,
    val content: List<ContentItem>,
    val meta: PaginationMeta,
)
