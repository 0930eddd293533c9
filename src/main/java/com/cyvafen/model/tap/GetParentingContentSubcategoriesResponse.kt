/*
 * Same fields as GetParentingContentSubcategoriesResponseDto, but none of them may be null here.
 */
package com.cyvafen.model.tap

data class GetParentingContentSubcategoriesResponse(
    val title: String,
    val subtitle: String,
    val subcategories: List<Subcategory>
)
