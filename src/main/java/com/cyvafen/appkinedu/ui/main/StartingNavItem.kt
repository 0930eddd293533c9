/*
 * Maps path strings to starting navigation destinations through a lookup table built once from
 * every enum constant.
 */
package com.cyvafen.appkinedu.ui.main

/**
 * Starting navigation destinations, each identified by its [path].
 */
internal enum class StartingNavItem(val path: String) {
    MY_PLAN("activity_plan"),
    CATALOG("catalog"),
    SKILLS("skills"),
    MILESTONE("milestones"),
    MY_FAMILY("family"),
    PROGRESS("progress"),
    CLASSROOMS("classrooms"),
    MENU("menu"),
    FEED("feed"),
    REDIRECT("redirect");

    companion object {
        val map = StartingNavItem
            .values()
            .associateBy(StartingNavItem::path)

        /**
         * A null or unlisted path yields null rather than an error.
         */
        fun fromPath(path: String?) = map[path]
    }
}
