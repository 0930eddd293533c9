/*
 * Holds group members, optional links and meta, and synchronized group ids.
 */
package com.cyvafen.model.classrooms.response

class ChatGroupMemberResponse (
    val data: List<GroupMember>,
    val links: ChatLink?,
    val meta: Meta?,
    val synchronizedGroupIds: List<String>
)
