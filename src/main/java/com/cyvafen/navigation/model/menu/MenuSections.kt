/*
 * Two singleton menu destinations that are resolved from a route string.
 */
package com.cyvafen.navigation.model.menu

import com.cyvafen.navigation.model.main.Section

sealed interface MenuSections {

    data object Reminders : MenuSections

    data object Favorites : MenuSections

    companion object {
        /**
         * Matches reminders or favorites exactly; any other route falls back to Reminders instead
         * of throwing.
         */
        fun fromRoute(route: String): MenuSections = when (route) {
            Section.REMINDERS.sectionName -> Reminders
            "favorites" -> Favorites
            else -> Reminders
        }
    }
}
