/*
 * Breast-feed entry; duration defaults to 0 and notes to null when omitted.
 */
package com.cyvafen.model.track

data class BreastFeedBody(
    val type: String,
    val startedAt: String,
    val duration: Int = 0,
    val leftBreastfed: Boolean,
    val rightBreastfed: Boolean,
    val notes: String? = null
)
