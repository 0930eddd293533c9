/*
 * Deprecated free-or-premium membership values; fromBoolean maps true to PREMIUM and false to
 * FREEMIUM.
 */
package com.cyvafen.model.events.eventvalues

@Deprecated("")
enum class MembershipType(val value: String) {
    FREEMIUM("freemium"),
    PREMIUM("premium");

    companion object {
        fun fromBoolean(isPremium: Boolean) =
            if (isPremium) PREMIUM else FREEMIUM
    }
}
