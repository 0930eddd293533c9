/*
 * Enumerates navigation destinations, each tied to its own path string; the companion builds a
 * path-to-item map once so incoming paths resolve to items.
 */
package com.cyvafen.model.deeplink

enum class StartingNavItem(val path: String) {
    MY_PLAN("activity_plan"),
    CATALOG("catalog"),
    MY_FAMILY("family"),
    PROGRESS("progress"),
    CLASSROOMS("classrooms"),
    MENU("menu"),
    FEED("feed"),
    REDIRECT("redirect"),
    TAP("tap"),
    WAP("wap"),
    APP_NAV_ITEM("app_nav_item"),
    SETTINGS("settings"),
    BABY_TRACKER("babytracker"),
    CALENDAR("calendar"),
    QUICK_PAY("quick_pay"),
    CHAT("chat"),
    BABY_MEASURE("baby_measure"),
    AFFILIATE("affiliate"),
    LOGIN("login"),
    ON_DEMAND("on_demand"),
    STREAKS("streaks");

    companion object {
        // Lookup of items by their deep link path
        val map = values().associateBy(StartingNavItem::path)
        /**
         * Returns null for a null path or an unlisted one such as "home"; paths must stay
         * distinct, since associateBy keeps only the last item for a repeated path.
         */
        fun fromPath(path: String?) = map[path]
    }
}
