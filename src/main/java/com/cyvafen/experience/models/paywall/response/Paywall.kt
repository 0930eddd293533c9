/*
 * Holds the activePaywall number and the variant Data, which is a var and can be reassigned.
 */
package com.cyvafen.experience.models.paywall.response

data class Paywall(
    val activePaywall: Int,
    var data: Data
)
