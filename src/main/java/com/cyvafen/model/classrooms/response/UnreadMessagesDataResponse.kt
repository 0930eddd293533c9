package com.cyvafen.model.classrooms.response

/**
 * How many messages of a chat the person has not read yet.
 */
data class UnreadMessagesDataResponse(
    val id: String,
    val totalPendingMessagesToRead: Int
)
