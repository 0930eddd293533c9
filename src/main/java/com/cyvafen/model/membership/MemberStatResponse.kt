/*
 * Wraps MemberStatData under data, so the member stat is read from data.membership.
 */
package com.cyvafen.model.membership

data class MemberStatResponse(
    val data: MemberStatData
)
