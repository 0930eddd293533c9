/*
 * Describes one prenatal article with title, picture, link, area, interests text and short
 * description, plus status flags such as faved, completed and locked.
 */
package com.cyvafen.model.catalog.v2

data class PrenatalArticleResponse(
    val id: Int,
    val title: String,
    val picture: String,
    val link: String,
    val areaId: Int,
    val interests: String,
    val shortDescription: String,
    val faved: Boolean,
    val completed: Boolean,
    val dapLifesChecked: Boolean,
    val locked: Boolean,
    val view: Boolean
)
