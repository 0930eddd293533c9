/*
 * Holds a list of Interest values in its interests field.
 */
package com.cyvafen.model.initialassessment

data class IAInterestsResponse(
    val interests: List<Interest>
)
