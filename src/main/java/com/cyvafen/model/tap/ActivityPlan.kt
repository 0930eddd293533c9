/*
 * Groups a date string and day number with a list of Item values.
 */
package com.cyvafen.model.tap

data class ActivityPlan(
    val date:String,
    val day: Int,
    val items: List<Item>
)
