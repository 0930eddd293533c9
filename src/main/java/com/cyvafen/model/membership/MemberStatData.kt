/*
 * Nests a single MemberStat under the membership key of the data object.
 */
package com.cyvafen.model.membership

data class MemberStatData(
    val membership: MemberStat
)
