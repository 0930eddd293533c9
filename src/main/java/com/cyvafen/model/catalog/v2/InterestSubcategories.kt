/*
 * Lists one category's subcategories by id and name, each counting completed against total content
 * and flagging newness.
 */
package com.cyvafen.model.catalog.v2

data class InterestSubcategories(
    val categoryId: Int,
    val categoryName: String,
    val subcategories: List<Subcategory>
){
    data class Subcategory(
        val completedContent: Int,
        val id: Int,
        val name: String,
        val new: Boolean,
        val totalContent: Int
    )
}
