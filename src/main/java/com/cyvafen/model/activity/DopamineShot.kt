/*
 * Lists survey prompt kinds, each with a string value and numeric code.
 */
package com.cyvafen.model.activity

enum class DopamineShot(val value: String,
                        val code: Int) {
    NO_PENDING_SHOT("", 0),
    SATISFACTION_SURVEY("satisfaction_survey", 1),
    NPS_SURVEY("nps_survey", 2),
    RATING_SURVEY("rating_survey", 3),
}
