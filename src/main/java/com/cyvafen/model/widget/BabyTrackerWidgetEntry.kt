/*
 * One tracker record: a category, plus an optional timestamp and details.
 */
package com.cyvafen.model.widget

data class BabyTrackerWidgetEntry(
    val category: String,
    val timestamp: String? = null,
    val details: BabyTrackerWidgetDetails? = null
)
