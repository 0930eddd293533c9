/*
 * Immutable value for one slideshow entry, holding its ids, text fields, picture string and status
 * flags.
 */
package com.cyvafen.model.slideshow

/**
 * As a data class, equality, hashCode and copy() cover every constructor field.
 */
data class SlideshowContent(
    val id: Int,
    val name: String,
    val areaId: Int,
    val type: String,
    val dapLifesChecked: Boolean,
    val age: Int,
    val domain: Int,
    val faved: Boolean,
    val completed: Boolean,
    val slideshowType: String,
    val active: Boolean,
    val isAssignable: Boolean,
    val picture: String,
    val locked: Boolean,
    val view: Boolean,
    val isOriginal: Boolean
)
