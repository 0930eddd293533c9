/*
 * Pairs a date string and day number with that day's Items.
 */
package com.cyvafen.model.slideshow

data class SlideshowPlan(
    val date: String,
    val day: Int,
    val items: Items
)
