/*
 * Every field is nullable, so absent values can be held as null.
 */
package com.cyvafen.model.tap

data class GetParentingContentSubcategoriesResponseDto(
    val title: String?,
    val subtitle: String?,
    val subcategories: List<SubcategoryDto>?
)
