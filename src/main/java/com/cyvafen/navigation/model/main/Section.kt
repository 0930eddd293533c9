/*
 * Maps each navigation section to the string that identifies it, and resolves those strings back
 * to constants through a lookup map that the companion object builds once. Lookup matches the
 * exact string, including case.
 */
package com.cyvafen.navigation.model.main

enum class Section(val sectionName: String) {
    PROFILE("family_profile"),
    MEMBER_STATS("member_stats"),
    ACTIVITY("open_activity"),
    WEEKLY_PLAN("open_shared_plan"),
    ARTICLE("open_article"),
    ALL_PLAY_COLLECTIONS("all_play_collections"),
    EDUCATORS_COLLECTIONS("educators_collections"),
    RECOMMENDED_COLLECTIONS("recommended_collections"),
    LEARN("learn"),
    COLLECTION("open_collection"),
    SUBCOLLECTION("open_subcollection"),
    TAB_CLASSES_SECTION("classes"),
    TAB_ACTIVITIES_SECTION("activities"),
    TAB_MASTER_CLASSES_SECTION("masterclass"),
    CALENDAR_HOME("calendar"),
    CHAT_HOME("open_chat"),
    INVITE_BY_CODE("open_invite_by_code"),
    ONLINE_PROGRAM ("online_program"),
    FIRST_ACTIVITY("first_activity"),
    PAYWALL_BR("paywall_br"),
    PAYWALL_SOFT("paywall_soft"),
    PAYWALL_LEARN("paywall_learn"),
    PAYWALL_PLAY("paywall_play"),
    PAYWALL_PLAY_LEARN("paywall_play_learn"),
    REMINDERS("reminders"),
    REDEEM_CODE("redeem_code"),
    PROMO_CODE("promo_code"),
    ANSWER_PENDING_SKILLS("answer_pending_skills"),
    FAMILY_INVITE("family_invite"),
    MY_FAMILIES("myfamilies"),
    CONFIGURATIONS("configurations"),
    FAQ("faq"),
    BT_SLEEP("sleep"),
    BT_FEED("feed"),
    BT_PUMP("pump"),
    BT_GROWTH("growth"),
    BT_DIAPER("diapers"),
    BT_NOTES("notes"),
    PROGRESS_HOME("home"),
    PROGRESS_IA("assessment"),
    INTEREST("interest"),
    FAVORITES_SECTION("open_favorites"),
    SAVED_EVENTS("saved_events"),
    SAVED_MESSAGES("saved_messages"),
    OPEN_ACTIVITY("activity"),
    OPEN_MASTER_CLASS_LESSON("masterclass"),
    OPEN_ARTICLE("article"),
    OPEN_SLIDESHOW("slideshow"),
    SOLID("solids");

    companion object {
        /**
         * associateBy keeps the last constant for a repeated key: masterclass belongs to both
         * TAB_MASTER_CLASSES_SECTION and OPEN_MASTER_CLASS_LESSON, so the map holds
         * OPEN_MASTER_CLASS_LESSON.
         */
        private val map = values().associateBy(Section::sectionName)

        /**
         * Returns the matching constant, so "calendar" gives CALENDAR_HOME. Any string missing
         * from the map throws IllegalArgumentException instead of returning null, so callers that
         * pass outside input must catch it.
         */
        fun fromSectionName(sectionName: String): Section {
            return map[sectionName] ?: throw IllegalArgumentException("Invalid section name: $sectionName")
        }
    }
}
