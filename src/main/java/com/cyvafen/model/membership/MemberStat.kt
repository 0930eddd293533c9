/*
 * Describes one family membership, with its ids, status, relationship and role codes,
 * default-account flag, user and babies.
 */
package com.cyvafen.model.membership

data class MemberStat(
    val id: Int,
    val familyId: Int,
    val status: String,
    val relationship: Int,
    val role: Int,
    val defaultAccount: Boolean,
    val user: User,
    val babies: List<BabyStat>
)
