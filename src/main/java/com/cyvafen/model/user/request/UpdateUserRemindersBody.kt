/*
 * Wraps the single non-null Boolean activityReminder as a standalone request body.
 */
package com.cyvafen.model.user.request

data class UpdateUserRemindersBody(
    val activityReminder: Boolean
)
