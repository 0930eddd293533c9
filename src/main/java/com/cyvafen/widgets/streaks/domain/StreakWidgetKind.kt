package com.cyvafen.widgets.streaks.domain

/**
 * Variants d'affichage du widget streak, identifies par leur valeur backend.
 */
enum class StreakWidgetKind(val apiValue: String) {
    START_NOW("startNow"),
    WE_MISS_YOU("weMissYou"),
    SAVE_YOUR_STREAKS("saveYourStreaks"),
    /**
     * apiValue is matched as written, apart from case, so editing it stops this variant from
     * parsing.
     */
    LAST_CHANCE("lastChange"),
    NICE_KEEP_GOING("keepGoing"),
    SWEET_YOU_CAN_DO_IT("youCanDoit"),
    READY_FOR_TODAY("readyForToday"),
    ON_FIRE("youAreOnFire"),
    /** retombe sur un visuel par defaut. */
    TO_LOGIN_CYVAFEN("toLoginCyvafen"),
    /** retombe sur un visuel par defaut. */
    HARDCODED("hardcoded"),
    UNKNOWN("unknown"),
    ;

    companion object {
        /**
         * Matches apiValue ignoring case. A null or any unmatched string gives UNKNOWN and never
         * throws.
         */
        fun fromApi(value: String?): StreakWidgetKind =
            entries.firstOrNull { it.apiValue.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
