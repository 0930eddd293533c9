/*
 * Holds a reply made of a text message and one nested NPS survey record carrying the score,
 * comment, and user, baby, device and browser details.
 */
package com.cyvafen.model.nps

data class SaveNPSScoreResponse(
        val message: String,
        val npsSurvey: NpsSurvey
) {
    /**
     * appVersion is typed Any, so callers must check its runtime type before use; the timestamps
     * stay raw strings.
     */
    data class NpsSurvey(
            val activityViews: Int,
            val appVersion: Any,
            val babyAge: Int,
            val babyId: Int,
            val browser: String,
            val browserVersion: String,
            val comment: String,
            val createdAt: String,
            val daysSinceSignup: Int,
            val device: String,
            val deviceModel: String,
            val email: String,
            val gestationalWeeks: Int,
            val id: Int,
            val nps: Int,
            val os: String,
            val osVersion: String,
            val plan: String,
            val pregnancyId: Int,
            val updatedAt: String,
            val userId: Int,
            val via: String
    )
}
