/*
 * Age as months plus days, with a flag for measurement at birth.
 */
package com.cyvafen.model.track.v2

data class BabyAge(
    val months: Int,
    val days: Int,
    val measuredAtBirth: Boolean,
)
