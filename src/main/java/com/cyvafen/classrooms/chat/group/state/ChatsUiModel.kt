/*
 * Holds the chat list and the selected chat type; by default the list is empty and Groups is
 * selected.
 */
package com.cyvafen.classrooms.chat.group.state

import com.cyvafen.classrooms.chat.group.SelectedChatType
import com.cyvafen.model.classrooms.response.Chat

data class ChatsUiModel(
    val chats: List<Chat> = mutableListOf(),
    val selectedChatType: SelectedChatType = SelectedChatType.Groups
)
