/*
 * Lists user and baby attributes as tags, and each constant holds the string that getTagValue
 * returns.
 */
package com.cyvafen.analyticsandroid;

public enum NetcoreTags {
    USER_ID("USER_ID"),
    USERID_BABYID("USERID_BABYID"),
    FIRST_NAME("FIRST_NAME"),
    LAST_NAME("LAST_NAME"),
    AGE("AGE"),
    COUNTRY("COUNTRY"),
    OS("OS"),
    GENDER("GENDER"),
    EMAIL("EMAIL"),
    DATE_OF_BIRTH("DATE_OF_BIRTH"),
    CITY("CITY"),
    LANGUAGE("LANGUAGE"),
    SOURCE("SOURCE"),
    CREATED_AT("CREATED_AT"),
    BABIES_COUNT("BABIES_COUNT"),
    BABY_NAME("BABY_NAME"),
    BABY_GENDER("BABY_GENDER"),
    BABY_BIRTHDAY("BABY_BIRTHDAY"),
    BABY_AGE("BABY_AGE"),
    BABY_WEIGHT("BABY_WEIGHT"),
    BABY_PRENATAL("BABY_PRENATAL"),
    BABY_DUE_DATE("BABY_DUE_DATE"),
    /**
     * This is the only constant whose value is not its own name. Its value is camel-cased, so
     * getTagValue and name() give different strings here.
     */
    INITIAL_ASSESSMENT_COMPLETED("initialAssessmentCompleted"),
    UNKNOWN("UNKNOWN");

    private final String tagValue;

    NetcoreTags(String value) {
        this.tagValue = value;
    }

    public final String getTagValue() {
        return this.tagValue;
    }
}
