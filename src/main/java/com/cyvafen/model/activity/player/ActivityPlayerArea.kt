package com.cyvafen.model.activity.player

/**
 * The development area an activity belongs to.
 */
data class ActivityPlayerArea(
    val id: Int,
    val name: String
)
