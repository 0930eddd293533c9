/*
 * Immutable record of one content item's attributes, separate from ActivityPlanResponse.Content
 * despite sharing its name.
 */
package com.cyvafen.model.plan

/**
 * active and isAssignable are Ints rather than Booleans; domain is the only nullable field.
 */
data class Content (
    val id: Int,

    val name: String,

    val areaId: Int,

    val type: String,

    val dapLifesChecked: Boolean,

    val age: Int,

    val domain: String?,

    val faved: Boolean,

    val complete: Boolean,

    val completed: Boolean,

    val done: Boolean,

    val slideshowType: String,

    val active: Int,

    val isAssignable: Int,

    val picture: String,

    val locked: Boolean,

    val view: Boolean,

    val isOriginal: Boolean,
)
