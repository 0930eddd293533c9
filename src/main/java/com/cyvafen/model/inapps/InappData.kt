/*
 * Wraps one Inapp with its own id and integer shown, dismiss and clicked counts.
 */
package com.cyvafen.model.inapps

data class InappData(
    val id: Int,
    val shown: Int,
    val dismiss: Int,
    val clicked: Int,
    val inApp: Inapp
)
