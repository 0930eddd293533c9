/*
 * One slideshow entry as a BaseItem; its five status flags are var, so they change in place.
 */
package com.cyvafen.model.tap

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
) : BaseItem
