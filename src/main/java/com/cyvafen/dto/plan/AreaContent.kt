package com.cyvafen.dto.plan

/**
 * An area's id and how many contents it has.
 */
data class AreaContent(
    val id: Int,
    val count : Int
)
