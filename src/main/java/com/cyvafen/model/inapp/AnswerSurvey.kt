/*
 * Links an answer text and a choose flag to one question id.
 */
package com.cyvafen.model.inapp

import java.io.Serializable

data class AnswerSurvey(
    var choose: Boolean,
    var answer: String,
    var questionId: Int
) : Serializable
