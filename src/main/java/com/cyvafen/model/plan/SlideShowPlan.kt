/*
 * Immutable record pairing a date string and day number with its items.
 */
package com.cyvafen.model.plan

data class SlideShowPlan(
	val date: String,
	val day: Int,
	val items: Items
)
