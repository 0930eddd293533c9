/*
 * Defines the fixed set of profile property keys, each carrying its exact key string in tagValue.
 * ThirdPartyLibraryHelper passes entries such as SOURCE and PLAN_TYPE to MixpanelHelper.
 */
package com.cyvafen.analyticsandroid

enum class MixpanelTags(val tagValue: String) {
    /**
     * Each backslash makes the dollar sign literal, so the key is the text $user_id. Without it,
     * Kotlin would read $user_id as a string template naming a variable.
     */
    TOKEN_ID("\$user_id"),
    TOKEN_NAME("\$name"),
    TOKEN_FIRST_NAME("\$first_name"),
    TOKEN_LAST_NAME("\$last_name"),
    TOKEN_EMAIL("\$email"),
    LEANPLUM_USER_ID("\$leanplum_user_id"),
    USER_ID("userId"),
    USER_NAME("userName"),
    USER_EMAIL("userEmail"),
    USER_LAST_NAME("userLastName"),
    USER_GENDER("userGender"),
    USER_BIRTH_DAY("userBirthday"),
    USER_ROLE("userRole"),
    USER_RELATIONSHIP("userRelationship"),
    CREATED_AT("CreatedAt"),
    LANGUAGE("cyvafenLanguage"),
    COUNTRY("cyvafenCountry"),
    PLAN_TYPE("planType"),
    PLAN_STATUS("planStatus"),
    SKU("sku"),
    MEMBER_EXPIRATION_DATE("membershipExpirationDate"),
    SOURCE("source"),
    EXPERIMENT_TYPE("experimentType"),
    PROVIDER("provider"),
    BABY_ID("babyId"),
    BABY_NAME("babyName"),
    BABY_BIRTHDAY("babyBirthday"),
    BABY_COUNT("babiesCount"),
    BABY_AGE("babyAge"),
    BABY_GENDER("babyGender"),
    BABY_IA_COMPLETE("initialAssessmentCompleted"),
    BABY_HEALTH_ATTRIBUTES("healthAttributes"),
    BABY_PRENATAL("babyPrenatal"),
    BABY_DUE_DATE("babyDueDate"),
    BABY_WEIGHT("babyWeight"),
    OB_MAIN_INTEREST("OBMainInterest"),
    OB_TIME_AT_HOME("OBTimeAtHome"),
    OB_EXPECTED_USE("OBExpectedUse"),
    OB_LIKELY_TO_INVITE("OBLikelyToInvite"),
    UNKNOWN("unknown")
}
