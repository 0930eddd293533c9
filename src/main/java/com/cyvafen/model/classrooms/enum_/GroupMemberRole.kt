/*
 * Maps role strings to enum constants, each pairing an id with a priorityOrder number.
 */
package com.cyvafen.model.classrooms.enum_

import java.util.Locale

enum class GroupMemberRole(val id: String, val priorityOrder: Int) {
    /**
     * priorityOrder runs 0 to 6 in declaration order, so it equals each constant's ordinal.
     */
    MEMBER_ME("me", 0),
    MEMBER_OWNER("owner", 1),
    MEMBER_DIRECTOR("director", 2),
    MEMBER_ADMIN("admin", 3),
    MEMBER_TEACHER("teacher", 4),
    MEMBER_PARENT("parent", 5),
    MEMBER_UNKNOWN("unknown", 6);


    companion object {
        fun fromGroupRole(groupRole: String): GroupMemberRole {
            // Lowercases with the default locale before matching ids, so "Teacher" yields
            // MEMBER_TEACHER; an unmatched or empty string yields MEMBER_UNKNOWN.
            return when (groupRole.lowercase(Locale.getDefault())) {
                MEMBER_ADMIN.id -> MEMBER_ADMIN
                MEMBER_TEACHER.id -> MEMBER_TEACHER
                MEMBER_PARENT.id -> MEMBER_PARENT
                MEMBER_DIRECTOR.id -> MEMBER_DIRECTOR
                MEMBER_OWNER.id -> MEMBER_OWNER
                MEMBER_ME.id -> MEMBER_ME
                else -> MEMBER_UNKNOWN
            }
        }
    }
}
