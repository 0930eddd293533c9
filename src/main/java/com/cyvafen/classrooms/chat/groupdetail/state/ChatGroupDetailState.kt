/*
 * Models the group detail screen's states: Loading and DisplayMembers carry member data, while
 * Error and NoMoreItems carry none.
 */
package com.cyvafen.classrooms.chat.groupdetail.state

sealed class ChatGroupDetailState {
    data class Loading(val chatUiData: ChatGroupDetailUiData = ChatGroupDetailUiData()) : ChatGroupDetailState()
    object Error : ChatGroupDetailState()
    object NoMoreItems : ChatGroupDetailState()
    data class DisplayMembers(val chatUiData: ChatGroupDetailUiData = ChatGroupDetailUiData()) : ChatGroupDetailState()
}
