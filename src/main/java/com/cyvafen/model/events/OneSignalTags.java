/*
 * Lists tag keys, each paired with a fixed string that getTagValue() returns; most values are
 * literal names ready for use as they stand.
 */
package com.cyvafen.model.events;

public enum OneSignalTags {
    FAMILY_TYPE("main_family_type"),
    USER_ID("id"),
    USER_NAME("user_name"),
    USER_EMAIL("user_email"),
    ACTIVITY_COUNT("activity_count"),
    LAST_VERSION("last_version"),
    COUNTRY("country"),
    SOURCE("source"),
    BABY_IS_PREGNANCY("baby_1_isPregnancy"),
    BABY_AGE_IN_WEEKS("baby_1_age_in_weeks"),
    BABY_ID("baby_1_id"),
    BABY_NAME("baby_1_name"),
    BABY_GENDER("baby_1_gender"),
    BABY_AGE_IN_MONTHS("baby_1_age_in_months"),
    BABY_BIRTHDAY("baby_1_birthday"),
    BABY_AGE_GROUP("baby_1_age_group"),
    /**
     * Unlike the other values, this one holds a %d placeholder; String.format with 3 would give
     * baby_1_skill_3_Progress.
     */
    BABY_SKILL_PROGRESS("baby_1_skill_%d_Progress"),
    BABY_HAS_REMINDERS("baby_1_has_reminders");

    private final String tagValue;

    OneSignalTags(String tagValue) {
        this.tagValue = tagValue;
    }

    public final String getTagValue() {
        return tagValue;
    }
}
