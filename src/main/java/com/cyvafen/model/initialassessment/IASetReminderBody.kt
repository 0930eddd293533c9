/*
 * Carries a single remindAt string, which may be null.
 */
package com.cyvafen.model.initialassessment

data class IASetReminderBody(
    val remindAt: String?
)
