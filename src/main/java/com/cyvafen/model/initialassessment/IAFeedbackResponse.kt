/*
 * Carries a baby's id and age along with one MainSkill and a list of Option values.
 */
package com.cyvafen.model.initialassessment

data class IAFeedbackResponse(
    val babyAge: Int,
    val babyId: Int,
    val id: Int,
    val mainSkill: MainSkill,
    val options: List<Option>
)
