/*
 * The chat tab passed to changeChatsType; every new view starts on Groups.
 */
package com.cyvafen.classrooms.chat.group

sealed class SelectedChatType {
    object Groups : SelectedChatType()
    object AvailableGroups : SelectedChatType()
}
