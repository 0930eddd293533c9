/*
 * Holds the argument keys that fill the feedback route's placeholders.
 */
package com.cyvafen.nps.navigation

enum class Arguments(val value: String) {
    SURVEY_ID("surveyId"),
    SCORE("score"),
}
