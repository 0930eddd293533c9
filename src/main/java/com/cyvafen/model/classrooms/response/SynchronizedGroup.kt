package com.cyvafen.model.classrooms.response

/**
 * A classroom group whose members are kept in a chat.
 */
data class SynchronizedGroup(
    val id: String,
    val name: String?
)
