/*
 * Wraps a single enabled flag; as a plain class, equality is by identity.
 */
package com.cyvafen.model.reminder

class UpdateReminderStatusBody(
    val enabled: Boolean
)
