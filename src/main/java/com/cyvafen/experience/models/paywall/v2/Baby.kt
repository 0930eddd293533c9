/*
 * Pairs a nullable Android image value with a required iPhone image URL.
 */
package com.cyvafen.experience.models.paywall.v2

data class Baby(
    val android: String?, val iphoneImageUrl: String
)
