/*
 * Gives user-level property keys constants whose value is the key string, mostly camelCase forms
 * of snake_case keys in EventParam. NPS_SCORE's npsScore and MIXPANEL_EMAIL's "$email" match
 * EventParam exactly, while the other two dollar-prefixed keys become "$firstName" and
 * "$lastName", and LEANPLUM_PROPERTY_USER_ID stays snake_case.
 */
package com.cyvafen.model.events

import androidx.annotation.Keep

@Keep
enum class UserSuperPropertiesParam (val value: String) {
    PLAN_TYPE("planType"),
    PLAN_STATUS("planStatus"),
    SKU("sku"),
    MEMBERSHIP_EXPIRATION_DATE("membershipExpirationDate"),
    USER_EMAIL("userEmail"),
    USER_NAME("userName"),
    USER_LAST_NAME("userLastName"),
    USER_GENDER("userGender"),
    USER_BIRTHDAY("userBirthday"),
    USER_ROLE("userRole"),
    USER_RELATIONSHIP("userRelationship"),
    USER_ID("userId"),
    CREATED_AT("createdAt"),
    NPS_SCORE("npsScore"),
    SOURCE("source"),
    USER_HAVE_TWINS("userHaveTwins"),
    MEMBERSHIP_TYPE("membershipType"),
    BABY_NAME("babyName"),
    BABY_GENDER("babyGender"),
    BABY_AGE("babyAge"),
    BABY_BIRTHDAY("babyBirthday"),
    BABIES_COUNT("babiesCount"),
    MY_CHATS_COUNT("myChatsCount"),
    ALL_CHATS_COUNT("allChatsCount"),
    INITIAL_ASSESSMENT_COMPLETED("initialAssessmentCompleted"),
    /**
     * The four OB_ keys keep OB in upper case at the start, e.g. OBMainInterest, unlike the
     * lower-case start of the other keys.
     */
    OB_MAIN_INTEREST("OBMainInterest"),
    OB_TIME_AT_HOME("OBTimeAtHome"),
    OB_EXPECTED_USE("OBExpectedUse"),
    OB_LIKELY_TO_INVITE("OBLikelyToInvite"),
    SIGN_IN_PROVIDER("signInProvider"),
    CYVAFEN_LANGUAGE("cyvafenLanguage"),
    CYVAFEN_COUNTRY("cyvafenCountry"),
    CYVAFEN_CUSTOM_LOCALE("cyvafenCustomLocale"),
    CYVAFEN_TYPE("cyvafenType"),
    MIXPANEL_FIRST_NAME("\$firstName"),
    MIXPANEL_LAST_NAME("\$lastName"),
    MIXPANEL_EMAIL("\$email"),
    ORGANIZATION_ID("organizationId"),
    CENTER_ID("centerId"),
    LEANPLUM_PROPERTY_USER_ID("leanplum_user_id"),
    UNKNOWN("unknown")
}
