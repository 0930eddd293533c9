/*
 * Lists route strings; the feedback route has survey id and score placeholders.
 */
package com.cyvafen.nps.navigation

enum class ScreenRoute(val route: String) {
    NPS_RATING("/nps/rating"),
    NPS_FEEDBACK("/nps/feedback/{${Arguments.SURVEY_ID.value}}/{${Arguments.SCORE.value}}"),
}
