/*
 * Pairs a subcategory id with its name, and either one may be null.
 */
package com.cyvafen.model.tap

data class SubcategoryDto(
    val id: Int?,
    val name: String?
)
