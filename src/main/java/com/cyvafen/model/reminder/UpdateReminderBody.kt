/*
 * Update payload in which dayList is a String, unlike the List<Int> in ReminderSyncDetail.
 */
package com.cyvafen.model.reminder

class UpdateReminderBody(
    val enabled: Boolean,
    val dayList: String,
    val timeUtc: String,
    val timeZone: String,
    val vibrantActive: Boolean
)
