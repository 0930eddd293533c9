package com.cyvafen.model.healthinterests

/**
 * The baby's interests, under data.
 */
data class Response(
    val data: Data
) {
    data class Data(
        val interests: List<Interest>
    )
}
