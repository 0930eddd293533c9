/*
 * Holds one nullable ReminderResponse for each category: play, sleep, feed, pump and growth.
 */
package com.cyvafen.model.reminder

data class RemindersBundle(
    val play: ReminderResponse?,
    val sleep: ReminderResponse?,
    val feed: ReminderResponse?,
    val pump: ReminderResponse?,
    val growth: ReminderResponse?
)
