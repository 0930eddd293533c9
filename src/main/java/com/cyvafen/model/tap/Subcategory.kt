package com.cyvafen.model.tap

/**
 * A parenting content subcategory; unlike [SubcategoryDto] both fields are present.
 */
data class Subcategory(
    val id: Int,
    val name: String
)
