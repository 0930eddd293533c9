/*
 * Holds a chat record with message counters, optional theme, creator and last message; no field
 * has a default, so every value must be supplied.
 */
package com.cyvafen.model.classrooms.response

import com.cyvafen.model.classrooms.Theme

data class Chat(
    val id: String,
    val channel: String,
    val name: String?,
    val description: String?,
    val totalMessages: Int,
    val totalSynchronizedGroups: Int,
    val totalPendingMessagesToRead: Int,
    val theme: Theme?,
    val createdBy: CreatedBy?,
    val isGroup: Boolean,
    val recursiveParticipants: Boolean,
    val lastMessage: Message?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
)
