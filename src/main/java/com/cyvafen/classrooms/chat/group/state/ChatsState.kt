/*
 * A sealed set of chat screen states, some carrying a show flag and some carrying a ChatsUiModel.
 */
package com.cyvafen.classrooms.chat.group.state

sealed class ChatsState {

    data class Loading(val show: Boolean) : ChatsState()

    object Error : ChatsState()

    data class DisplayChats(val chatsUiModel: ChatsUiModel) : ChatsState()

    /**
     * Holds a ChatsUiModel like DisplayChats, so the selected chat type is present even with no
     * chats.
     */
    data class Empty(val chatsUiModel: ChatsUiModel) : ChatsState()

    data class ShowPrincipalChat(val show: Boolean) : ChatsState()

    object ReloadChats : ChatsState()
}
