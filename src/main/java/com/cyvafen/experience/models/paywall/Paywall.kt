/*
 * Mutable data and nullable isFromDefault, which defaults to false.
 */
package com.cyvafen.experience.models.paywall

data class Paywall(
    val activePaywall: Int,
    var data: Data,
    var isFromDefault: Boolean? = false,
)
