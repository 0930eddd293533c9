/*
 * Request payload for creating a reminder, where days are sent as one string rather than a list.
 */
package com.cyvafen.model.reminder

class NewReminderBody(
    val enabled: Boolean,
    val dayList: String,
    val timeUtc: String,
    val timeZone: String,
    val reminderCategoryId: Int,
    val vibrantActive: Boolean? = false,
    val idIosLocalNotification: String? = null,
    val idAosLocalNotification: String? = null,
)
