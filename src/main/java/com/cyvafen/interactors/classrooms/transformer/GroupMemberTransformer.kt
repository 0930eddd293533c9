/*
 * Sorts group members by their role's priorityOrder, smallest first, and treats a member with no
 * role as MEMBER_UNKNOWN.
 */
package com.cyvafen.interactors.classrooms.transformer

import com.cyvafen.model.classrooms.enum_.GroupMemberRole
import com.cyvafen.model.classrooms.response.GroupMember

class GroupMemberTransformer {

    fun sortMembersByRole(members: List<GroupMember>): List<GroupMember> {
        val sorted = mutableListOf<GroupMember>().apply { addAll(members) }

        // sortedWith is stable, so members with equal priority keep their input order; subtracting
        // priorities means, for example, priorities 1 and 3 give -2 and place the first member
        // ahead.
        return sorted.sortedWith(Comparator { member1, member2 ->
            if (member1.role != null && member2.role != null) {
                GroupMemberRole.fromGroupRole(member1.role!!.name).priorityOrder -
                        GroupMemberRole.fromGroupRole(member2.role!!.name).priorityOrder
            } else {
                // If either role is null, a null role compares as MEMBER_UNKNOWN.
                (member1.role?.let { GroupMemberRole.fromGroupRole(it.name).priorityOrder }
                        ?: GroupMemberRole.MEMBER_UNKNOWN.priorityOrder) -
                        (member2.role?.let { GroupMemberRole.fromGroupRole(it.name).priorityOrder }
                                ?: GroupMemberRole.MEMBER_UNKNOWN.priorityOrder)
            }
        })
    }
}
