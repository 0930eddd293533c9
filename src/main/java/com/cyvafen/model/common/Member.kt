/*
 * Family member roles with numeric ids and lowercase names; lookup is only by id.
 */
package com.cyvafen.model.common

enum class Member(val id: Int, val memberName: String) {
    Mom(1, "mom"),
    Dad(2, "dad"),
    Other(3, "other"),
    Grandma(4, "grandma"),
    Grandpa(5, "grandpa"),
    Auntie(6, "auntie"),
    Uncle(7, "uncle"),
    Nanny(8, "nanny");

    companion object {
        private val map: Map<Int, Member> = Member.values().associateBy(Member::id)
        /**
         * Unlike the other lookups here, an unmatched id such as 0 or 9 throws
         * IllegalArgumentException instead of returning a fallback.
         */
        fun fromId(i: Int) = map[i] ?: throw IllegalArgumentException("Invalid id=$i")
    }
}
