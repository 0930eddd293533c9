/*
 * Pairs a nullable comment with a nullable list of integer answers.
 */
package com.cyvafen.model.inapp

data class SatisfactionBody(
    var comment: String?,
    var answers: List<Int>?
)
