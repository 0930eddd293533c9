/*
 * Groups IAAnswer entries into one list; each entry is a milestone id with its boolean answer.
 */
package com.cyvafen.model.initialassessment

data class IAAnswersBody(
    val answers: List<IAAnswer>
)
