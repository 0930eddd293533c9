/*
 * Holds a MasterClassFeedback together with a message string as one immutable value.
 */
package com.cyvafen.model.catalog.v2

data class CoachFeedbackResponse(
    val masterClassFeedback: MasterClassFeedback,
    val message: String
)
