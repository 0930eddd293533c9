package com.cyvafen.model.tap

/**
 * How many content items each area holds for the baby.
 */
data class AreaContentResponse(
    val areas: List<Area>
) {
    data class Area(
        val id: Int,
        val count: Int
    )
}
