/*
 * Holds four non-null strings in fixed slots, first through fourth.
 */
package com.cyvafen.model.paywall.newpp

data class Bullets(
    val first: String,
    val second: String,
    val third: String,
    val fourth: String
)
