/*
 * Holds a list of interest categories, each carrying min and max age and gestation bounds plus
 * baby, prenatal and show-all flags.
 */
package com.cyvafen.model.catalog.v2

data class InterestCategories(
    val categories: List<Category>
){
    data class Category(
        val baby: Boolean,
        val gestationMax: Int,
        val gestationMin: Int,
        val id: Int,
        val maxAge: Int,
        val minAge: Int,
        val name: String,
        val prenatal: Boolean,
        val showAll: Boolean,
        val thumbnail: String
    )
}
