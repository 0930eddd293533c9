package com.cyvafen.nps.navigation

sealed class Screen(val route: ScreenRoute) {
    /**
     * For surveyId 7 and score 9, getRoute() yields "/nps/feedback/7/9".
     */
    data class NpsFeedbackScreen(
        private val surveyId: Int,
        private val score: Int
    ) : Screen(ScreenRoute.NPS_FEEDBACK) {
        // Route template with the survey id and score placeholders filled in
        fun getRoute(): String = route.route
            .replace("{${Arguments.SURVEY_ID.value}}", surveyId.toString())
            .replace("{${Arguments.SCORE.value}}", score.toString())
    }
}
