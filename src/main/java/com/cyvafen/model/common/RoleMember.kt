/*
 * Ties each numeric role id to a fixed role and its role name string.
 */
package com.cyvafen.model.common

enum class RoleMember(val id: Int, val roleName: String) {
    ADMIN(1, "admin"),
    PRIMARY(2, "primaryCG"),
    CAREGIVER(3, "caregiver");

    companion object {
        private val map = entries.associateBy { it.id }
        /**
         * Looks a role up by id through the map built above; any id other than 1, 2 or 3 throws
         * IllegalArgumentException rather than returning null.
         */
        fun fromId(id: Int): RoleMember = map[id] ?: throw IllegalArgumentException("Invalid id=$id")
    }
}
