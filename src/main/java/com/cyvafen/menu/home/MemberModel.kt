/*
 * Serializable data for one family member: its family, status, relationship and role resources, a
 * default account flag and the linked user.
 */
package com.cyvafen.menu.home

import com.cyvafen.common.resources.MemberResources
import com.cyvafen.utilitiesandroid.RoleMemberResources
import java.io.Serializable

data class MemberModel(
    val id: Int,
    val familyId: Int,
    val status: Boolean,
    val relationship: MemberResources,
    val roleLevelResources: RoleMemberResources,
    private val defaultAccount: Boolean,
    val user: UserModel,
    val isFamilyOwner: Boolean,
): Serializable
