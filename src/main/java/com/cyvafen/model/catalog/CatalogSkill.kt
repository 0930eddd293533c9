/*
 * One skill or interest item, with its area and activity and article counts.
 */
package com.cyvafen.model.catalog

data class CatalogSkill(
    val id: Int,
    val areaId: Int,
    val title: String,
    val thumbnail: String,
    val activities: Int,
    val articles: Int
)
