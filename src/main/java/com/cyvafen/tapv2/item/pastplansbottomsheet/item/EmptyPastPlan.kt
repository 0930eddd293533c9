package com.cyvafen.tapv2.item.pastplansbottomsheet.item

/**
 * Internal, so NoPastPlan in its own file can build it.
 */
internal data class EmptyPastPlan(
    val title: String,
    val description: String,
    val label: String,
    val image : Int
)
