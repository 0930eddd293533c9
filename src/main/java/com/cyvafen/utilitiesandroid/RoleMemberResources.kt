package com.cyvafen.utilitiesandroid

/**
 * Enum class representing the resources associated with different roles of family members.
 *
 * This enum class provides a reusable way to map between role member IDs and their corresponding string resources.
 * Each role member has an ID and a corresponding string res.
 * The `fromId` function allows retrieving the enum value based on the ID,
 * aiding in generic approaches to selecting resources for different role types.
 *
 * Use this enum to retrieve the appropriate string resource for a given role when needed.
 *
 * @property id The unique identifier associated with each role.
 * @property string The string resource corresponding to the member.
 */
enum class RoleMemberResources(val id: Int, val string: Int) {
    /**
     * These ids are the only values fromId accepts.
     */
    ADMIN(1, R.string.admin),
    PRIMARY(2, R.string.primary_caregiver),
    CAREGIVER(3, R.string.caregiver),
    ;

    companion object {
        /**
         * Built once from all constants and keyed by id. Ids must stay unique, because associateBy
         * keeps only the last entry for a repeated id and the earlier one becomes unreachable.
         */
        private val map = RoleMemberResources::class.java.enumConstants.associateBy { it.id }

        /**
         * Retrieves the corresponding `RoleMemberResources` enum entry based on the provided ID.
         * If no entry is found for the given ID, an [IllegalArgumentException] is thrown.
         *
         * @param id The role member ID to find the corresponding enum entry.
         * @return The `RoleMemberResources` enum entry corresponding to the provided ID.
         */
        fun fromId(id: Int) = map[id] ?: throw IllegalArgumentException("Invalid id=$id")
    }
}
