/*
 * Describes one skill feed article, including its age range given by minAge and maxAge.
 */
package com.cyvafen.model.catalog

data class SkillFeedArticle(
    val id: Int,
    val type: String,
    val name: String,
    val minAge: Int,
    val maxAge: Int,
    val picture: String,
    val areaId: Int,
    val shortDescription: String,
    val domainId: Int
)
