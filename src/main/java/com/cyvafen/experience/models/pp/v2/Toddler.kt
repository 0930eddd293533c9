/*
 * Holds an optional Android value and an iPhone image URL.
 */
package com.cyvafen.experience.models.pp.v2

data class Toddler(
    val android: String?,
    val iphoneImageUrl: String
)
