/*
 * Groups a nullable code with a nullable list of AnswerSurvey entries.
 */
package com.cyvafen.model.inapp

data class AnswerBody (
    var code: String?,
    var answers: ArrayList<AnswerSurvey>?
)
