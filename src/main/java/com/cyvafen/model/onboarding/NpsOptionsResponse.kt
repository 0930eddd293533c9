package com.cyvafen.model.onboarding

/**
 * Response model holding the list of possible NPS answers.
 */
data class NpsOptionsResponse(
    val answers: List<OptionResponse>
)
