package com.cyvafen.model.onlineprograms

/**
 * The online programs on offer.
 */
data class OnlineProgramsResponse(
    val onlinePrograms: List<OnlineProgramResponse>
)
