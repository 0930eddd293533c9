/*
 * Room row for one notification timer, keyed by id and babyId together.
 */
package com.cyvafen.babytracker.data.database.entity

import androidx.room.Entity

@Entity(
    primaryKeys = ["id", "babyId"],
)
data class TimerNotificationEntity(
    val id: Int,
    val babyId: Int,
    val channelId: String,
    val startDate: Long,
    val groupId: Int,
    val timerTypeId: Int?,
    val isInProgress: Boolean,
    val elapsedTime: Long,
)
