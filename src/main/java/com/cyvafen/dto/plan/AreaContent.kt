package com.cyvafen.dto.plan

/**
 * Only count is readable outside; id is private but still counts in equals and hashCode.
 */
data class AreaContent(
    private val id: Int,
    val count : Int
)
