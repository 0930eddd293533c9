/*
 * A sealed set of user inputs: tab, chat and join clicks carry their data, while the load-more and
 * reload objects carry none.
 */
package com.cyvafen.classrooms.chat.group.state

import com.cyvafen.classrooms.chat.group.SelectedChatType
import com.cyvafen.model.classrooms.response.Chat

sealed class UiAction {
    data class OnTabClick(val chatType: SelectedChatType) : UiAction()
    data class OnChatClick(val chatId: String, val channelId: String, val isGroup: Boolean) : UiAction()
    object OnLoadMoreItems : UiAction()
    object OnReloadClick : UiAction()
    data class OnJoinGroupClick(val chat: Chat) : UiAction()
}
