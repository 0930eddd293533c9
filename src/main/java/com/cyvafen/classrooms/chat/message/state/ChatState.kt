/*
 * Chat screen states: an error, classroom or group header details, and a reported-message signal;
 * being sealed, they allow an exhaustive when.
 */
package com.cyvafen.classrooms.chat.message.state

import androidx.annotation.StringRes

internal sealed class ChatState {
    object Error : ChatState()
    /**
     * Display is not itself a ChatState; it only groups the states nested in it.
     */
    object Display {
        data class ClassroomDetail(
            @StringRes val chatName: Int,
            @StringRes val chatDescription: Int,
            val avatar: String?,
            val chatTheme: String = "",
        ) : ChatState()
        data class GroupDetail(
            val memberCount: Int,
            val chatName: String,
            val chatDescription: String,
            val chatTheme: String,
        ) : ChatState()
        object MessageReported : ChatState()
    }
}
