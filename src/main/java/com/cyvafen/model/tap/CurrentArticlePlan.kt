/*
 * One day's article plan: a date string, a day number and its items.
 */
package com.cyvafen.model.tap

data class CurrentArticlePlan(
    val date: String,
    val day: Int,
    val items: ItemResponse
)
