/*
 * Immutable value holding one reminder's scheduling and notification fields; only
 * idAosLocalNotification and updatedAt are nullable, so every other field must be present.
 */
package com.cyvafen.model.reminder

data class UpdateReminderResponse(
    val id: Int,
    val entityId: Int,
    val entityType: String,
    val userId: Int,
    val enabled: Boolean,
    val dayList: String,
    val timeUtc: String,
    val timeZone: String,
    val reminderCategoryId: Int,
    val vibrantActive: Boolean,
    val idIosLocalNotification: String,
    val idAosLocalNotification: String?,
    val createdAt: String,
    val updatedAt: String?
)
