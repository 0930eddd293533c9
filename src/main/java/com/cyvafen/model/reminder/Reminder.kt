/*
 * Holds one stored reminder with its owner, UTC time plus zone, and per-platform notification ids.
 */
package com.cyvafen.model.reminder

data class Reminder (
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
)
