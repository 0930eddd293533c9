/*
 * Describes one slideshow in a favourites list. Every field has a default, so a caller may omit
 * any of them and get zero, false, an empty string or an empty list.
 */
package com.cyvafen.model.slideshow

data class FavoriteSlideshow(
    val age: Int = 0,
    val areaId: Int = 0,
    val completed: Boolean = false,
    val dapLifesChecked: Boolean = false,
    val domainId: Int = 0,
    val faved: Boolean = false,
    val id: Int = 0,
    val locked: Boolean = false,
    val name: String= "",
    val picture: String = "",
    val prenatalCollections: List<Any> = emptyList(),
    val prenatalTags: List<Any> = emptyList()
)
