/*
 * Value record whose four fields are all required and non-null.
 */
package com.cyvafen.model.activity.player

data class ActivityToy(
    val id: Int,
    val name: String,
    val image: String,
    val url: String
)
