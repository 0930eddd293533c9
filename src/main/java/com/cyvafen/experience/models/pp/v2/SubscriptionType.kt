/*
 * Maps numeric ids to subscription tiers through a lookup built from the enum values.
 */
package com.cyvafen.experience.models.pp.v2

enum class SubscriptionType(val id: Int) {
    Basic(1), Premium(2);

    companion object {
        private val map = values().associateBy { it.id }
        /**
         * Any id not in the map, such as 3, falls back to Premium.
         */
        fun fromId(id: Int) = map[id] ?: Premium
    }
}
