package com.cyvafen.tapv2.item.pastplansbottomsheet.item

/**
 * Private, so it is visible only within this file.
 */
private data class EmptyPastPlan(
    val title: String,
    val description: String,
    val label: String,
    val image : Int
)
