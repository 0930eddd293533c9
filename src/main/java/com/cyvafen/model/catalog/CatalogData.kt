/*
 * Holds one catalog entry whose skill and interest lists may be null.
 */
package com.cyvafen.model.catalog

data class CatalogData(
    val id: Int,
    val name: String,
    val skills: List<CatalogSkill>?,
    val interests: List<CatalogSkill>?
)
