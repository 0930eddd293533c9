/*
 * Holds the group's member list, which is mutable and reassignable, plus a loading flag that
 * defaults to false.
 */
package com.cyvafen.classrooms.chat.groupdetail.state

import com.cyvafen.model.classrooms.response.GroupMember

data class ChatGroupDetailUiData(var members: MutableList<GroupMember> = mutableListOf(), val showLoading: Boolean = false)
