/*
 * Holds one group member's identity, contact details, role and synchronized groups.
 */
package com.cyvafen.model.classrooms.response

/**
 * Only role is mutable; synchronizedGroups defaults to an empty list.
 */
data class GroupMember(
    val id: String,
    val firstName: String,
    val lastNamePaternal: String,
    val nickName: String?,
    val email: String?,
    val avatar: String?,
    var role: GroupRole?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val synchronizedGroups: List<SynchronizedGroup>? = listOf(),
)
