/*
 * One slideshow entry of an on-demand response; the five status flags are mutable, the other
 * fields fixed.
 */
package com.cyvafen.model.slideshow

data class OnDemandSlideshowItem(
    val id: Int,
    val name: String?,
    val age: Int,
    val areaId: Int?,
    val domainId: Int?,
    val picture: String,
    var faved: Boolean,
    var dapLifesChecked: Boolean,
    var locked: Boolean,
    var completed: Boolean,
    var view: Boolean
)
