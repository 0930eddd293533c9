/*
 * Holds one survey answer; the option and comment may each be null.
 */
package com.cyvafen.model.nps.payload

data class NpsAnswersPayload(
    val npsSurveyId: Int,
    val npsOptionId: Int?,
    val comment: String?
)
