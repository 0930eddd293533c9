/*
 * A sealed hierarchy of navigation events; its one case carries chat and channel ids.
 */
package com.cyvafen.classrooms.chat.group.state

sealed class ChatsNavigationFlow {

    data class OpenChat(val chatId: String, val channelId: String) : ChatsNavigationFlow()
}
