package com.cyvafen.model.onboarding

/**
 * Represents a single selectable option.
 */
data class OptionResponse(
    val id: Int,
    val description: String
)
