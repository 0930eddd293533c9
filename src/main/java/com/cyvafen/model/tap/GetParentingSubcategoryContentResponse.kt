/*
 * Subcategory contents with total and completed counts; every field is nullable, so readers must
 * handle null for each.
 */
package com.cyvafen.model.tap

data class GetParentingSubcategoryContentResponse(
    val subcategoryId: Int?,
    val subcategoryName: String?,
    val contentCount: Int?,
    val completedContentCount: Int?,
    val contents: List<SubcategoryContent>?
)
