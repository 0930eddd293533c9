/*
 * Carries a rating for one baby as two yes/no answers.
 */
package com.cyvafen.model.activity.rate

data class RateActivityBody(
    val babyId: Int,
    val enjoy: Boolean,
    val personalize: Boolean
)
