/*
 * Slideshow entry that implements BaseItem, where completed, viewed and locked are var and can
 * change in place while the other fields stay fixed.
 */
package com.cyvafen.model.tap

data class Slideshow(
    val id: Int,
    val name: String,
    val dapLifesChecked: Boolean,
    val faved: Boolean,
    val picture: String,
    val done: Boolean,
    var completed: Boolean,
    var viewed: Boolean,
    var locked: Boolean
): BaseItem
