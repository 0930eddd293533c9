/*
 * Three parameterless singleton actions the group detail screen can send.
 */
package com.cyvafen.classrooms.chat.groupdetail.state

sealed class UiAction {
    object OnLoadMoreUsers : UiAction()
    object OnBackClick : UiAction()
    object OnLeaveGroup : UiAction()
}
