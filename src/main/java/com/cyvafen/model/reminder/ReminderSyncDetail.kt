/*
 * Holds one reminder as delivered by sync: its schedule with time zone and days, vibration flag,
 * nullable per-platform local-notification identifiers, and display text.
 */
package com.cyvafen.model.reminder

/**
 * Being a data class, equality and copy cover every field, including updatedAt.
 */
data class ReminderSyncDetail(
    val id: Int,
    val userId: Int,
    val enabled: Boolean,
    val timeUtc: String,
    val timeZone: String,
    val vibrantActive: Boolean,
    val idIosLocalNotification: String?,
    val idAosLocalNotification: String?,
    val dayList: List<Int>,
    val updatedAt: String,
    val reminderCategoryId: Int,
    val priority: Int,
    val reminderTitle: String,
    val reminderBody: String
)
