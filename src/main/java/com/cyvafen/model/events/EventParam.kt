/*
 * Gives each event attribute key a constant whose value field holds the literal key string. That
 * value is a plain String, the same key type as CyvafenEvent.attributes. Several constants share
 * one string: type, source, result, response, code, id, url and calendar_token. Because of this, a
 * string alone does not tell which constant produced it, and two such keys put into one
 * String-keyed map overwrite each other. Most strings are snake_case, but some are camelCase,
 * capitalized, upper case or begin with a dollar sign, so they must be matched exactly.
 */
package com.cyvafen.model.events

import androidx.annotation.Keep

@Keep
enum class EventParam(val value: String) {

    /**
     * AREA and AREA_ID are separate keys, while AREA_TYPE further down holds the plain "type"
     * string instead of an area-prefixed one.
     */
    AREA("area"),
    AREA_ID("area_id"),
    AMOUNT("amount"),

    VALUE("value"),

    CYVAFEN_TYPE("cyvafen_type"),

    DORNETIA("dornetia"),

    ERROR("error"),

    ACTIVITY_TYPE("activity_type"),

    INDEX("index"),

    /**
     * The constant name drops the is_ prefix that its key string carries.
     */
    FULLSCREEN("is_fullscreen"),

    BANNER("banner"),
    BODY("body"),
    /**
     * The key string has no underscore between in and dap, unlike the constant name.
     */
    IN_DAP_TYPE("indap_type"),

    SKILL("skill"),
    PARENT_SKILL("parent_skill"),
    /**
     * SKILL_SKIP maps to the bare "skip" key, with no skill prefix.
     */
    SKILL_SKIP("skip"),

    SOURCE("source"),

    WIDGET_TYPE("widget_type"),

    STREAK_VALUE("streak_value"),

    SIGN_IN_PROVIDER("sign_in_provider"),

    GROUP_ID("group_id"),

    PAYMENT_SOURCE("payment_source"),

    PAYMENT_PATH("payment_path"),

    PERMISSIONS("permissions"),

    TEST_TYPE("test_type"),

    TIME_HOUR("time_hour"),

    TIME("time"),

    /**
     * TYPE's "type" is also the value of AREA_TYPE, SHARE_TYPE and FAVORITE_TYPE, so a
     * String-keyed map keeps only the last of these put into it.
     */
    TYPE("type"),

    /**
     * TYPE_DAP and DAP_TYPE hold different strings, type_dap and dap_type, so they are two
     * separate keys.
     */
    TYPE_DAP("type_dap"),

    DAP_TYPE("dap_type"),

    MEMBERSHIP_TYPE("membership_type"),

    /**
     * Same "type" string as TYPE.
     */
    AREA_TYPE("type"),

    USER_TYPE("user_type"),

    SHARE_TYPE("type"),
    /**
     * SHARE_SOURCE, like FAVORITE_SOURCE below, holds the same "source" string as SOURCE.
     */
    SHARE_SOURCE("source"),

    FAVORITE_TYPE("type"),
    FAVORITE_SOURCE("source"),

    /**
     * MO through SU each use their own name in lower case as the key, while WEEK_DAY is a
     * separate, longer key.
     */
    MO("mo"),
    TU("tu"),
    W("w"),
    TH("th"),
    F("f"),
    SA("sa"),
    SU("su"),
    WEEK_DAY("week_day"),

    WHY_TYPE("why_type"),
    PREVIOUS_ACTIVITY("previous_activity"),
    SELECTED_ACTIVITY("selected_activity"),
    /**
     * SUGGESTION maps to the shorter "suggest".
     */
    SUGGESTION("suggest"),

    /**
     * CODE's "code" is also the value of CLASSROOMS_CODE.
     */
    CODE("code"),

    CREATIVE("creative"),

    ID("id"),

    COUNTRY("country"),

    /**
     * NBY keeps an upper-case value, unlike the snake_case keys around it.
     */
    NBY("NBY"),

    SUBSCRIPTION_TYPE("subscription_type"),

    SCORE("score"),

    ACTION("action"),

    EMAIL("email"),

    /**
     * Kotlin reads $ in a string as the start of a template, so \$ escapes it and these three
     * values begin with a literal dollar sign, e.g. "$first_name", which is a different key from
     * plain "email" or "user_email".
     */
    MIXPANEL_FIRST_NAME("\$first_name"),
    MIXPANEL_LAST_NAME("\$last_name"),
    MIXPANEL_EMAIL("\$email"),

    /**
     * User profile keys in snake_case; UserSuperPropertiesParam holds camelCase keys for many of
     * the same fields.
     */
    USER_ID("user_id"),
    USER_NAME("user_name"),
    USER_LAST_NAME("user_last_name"),
    USER_EMAIL("user_email"),
    USER_GENDER("user_gender"),
    USER_BIRTHDAY("user_birthday"),
    USER_ROLE("user_role"),
    ACTIVITIES_VIEWED("activities_viewed"),
    CREATED_AT("created_at"),
    USER_RELATIONSHIP("user_relationship"),

    CYVAFEN_LANGUAGE("cyvafen_language"),
    CYVAFEN_COUNTRY("cyvafen_country"),
    CYVAFEN_CUSTOM_LOCALE("cyvafen_custom_locale"),

    PLAN_TYPE("plan_type"),
    SKU("sku"),
    MEMBERSHIP_EXPIRATION_DATE("membership_expiration_date"),

    BABIES_COUNT("babies_count"),
    BABY_NAME("baby_name"),
    BABY_GENDER("baby_gender"),
    BABY_BIRTHDAY("baby_birthday"),
    BABY_AGE("baby_age"),
    BABY_WEIGHT("baby_weight"),
    BABY_PRENATAL("baby_prenatal"),
    BABY_DUE_DATE("baby_due_date"),

    INITIAL_ASSESSMENT_COMPLETED("initial_assessment_completed"),

    CREATED("created"),

    /**
     * NPS_SCORE's value is camelCase, npsScore, the same string UserSuperPropertiesParam.NPS_SCORE
     * uses, while its neighbours are snake_case.
     */
    NPS_SCORE("npsScore"),
    USER_HAVE_TWINS("user_have_twins"),

    /**
     * RESPONSE's "response" is shared by INVITE_RESPONSE, and RESULT's "result" is shared by
     * LEANPLUM_VAR_RESULT.
     */
    RESPONSE("response"),
    REASON("reason"),

    RESULT("result"),

    LEANPLUM_VAR_RESULT("result"),
    /**
     * The key is the bare "var".
     */
    LEANPLUM_VAR_NAME("var"),

    ROLE("role"),

    QUESTION("question"),
    ANSWER("answer"),

    /**
     * EXP_NAME and EXPERIMENT_NAME hold different strings, exp_name and experiment_name, so they
     * are distinct keys.
     */
    EXP_NAME("exp_name"),
    EXPERIMENT_TYPE("experiment_type"),
    EXPERIMENT_NAME("experiment_name"),

    FACEBOOK("facebook"),
    GOOGLE("google"),
    PREDICTED_LTV("predicted_ltv"),
    FB_TRIAL_CONVERTED_AMOUNT("fb_trial_converted_amount"),
    FB_TRIAL_CONVERTED_CURRENCY("fb_trial_converted_currency"),


    /**
     * Same "response" string as RESPONSE.
     */
    INVITE_RESPONSE("response"),

    CTA("cta"),

    COLLECTION_ID("collection_id"),
    COLLECTION_NAME("collection_name"),
    COLLECTION_TYPE("collection_type"),

    AGE_RANGE_MIN("age_range_min"),
    AGE_RANGE_MAX("age_range_max"),

    THEME("theme"),

    CONTENT("content"),

    /**
     * HAS_KEYWORD maps to "keyword" and KEYWORD_TERM to "keyword_value", so these constant names
     * do not mirror their strings.
     */
    HAS_KEYWORD("keyword"),
    KEYWORD_TERM("keyword_value"),
    NUMBER_RESULTS("number_results"),
    COUNTER("counter"),

    MILESTONES("milestones"),

    MILESTONE_ID("milestone_id"),

    TITLE("title"),

    /**
     * Each video key drops the _VALUE suffix of its name; VIDEO_CURRENT_TIME_VALUE maps to
     * video_time_watched.
     */
    VIDEO_STATE_VALUE("video_state"),
    VIDEO_DURATION_VALUE("video_duration"),
    VIDEO_CURRENT_TIME_VALUE("video_time_watched"),
    VIDEO_COMPLETED_VALUE("video_completed"),
    VIDEO_ACTIVITY_ID_VALUE("video_activity_id"),

    PREMIUM("premium"),
    FREEMIUM("freemium"),
    /**
     * The CLASS_ROOM_ constants map to strings starting classrooms_, with an s and no underscore
     * inside.
     */
    CLASS_ROOM_PREMIUM("classrooms_premium"),
    CLASS_ROOM_FREEMIUM("classrooms_freemium"),

    UNDEFINED("undefined"),

    EVENT_TYPE("event_type"),

    FILE_TYPE("file_type"),
    FILE_SIZE("file_size"),
    TYPE_OF_FILE("type_of_file"),

    /**
     * CHAT_TOKEN holds the generic "token" key with no chat prefix.
     */
    CHAT_TOKEN("token"),
    CHAT_ID("chat_id"),

    CHANNEL_ID("channel_id"),
    CHAT_BUCKET_NAME("chat_bucket_name"),
    CHAT_BUCKET_PATH("chat_bucket_path"),
    CHAT_BUCKET_REGION("chat_bucket_region"),

    /**
     * CALENDAR_TOKEN's "calendar_token" is also the value of DEBUG_CALENDAR_TOKEN.
     */
    CALENDAR_TOKEN("calendar_token"),

    SCREEN_NAME("screen_name"),

    UNKNOWN("unknown"),

    ERROR_TYPE_MESSAGE("error_type_message"),

    ERROR_TYPE_CAUSE("error_type_cause"),

    ERROR_TYPE_LOCALIZED("error_localized"),

    /**
     * The key reads error_begins_date_null, with begins, so reading it back must use that exact
     * string.
     */
    ERROR_BEGIN_DATE_NULL("error_begins_date_null"),

    ERROR_END_DATE_NULL("error_end_date_null"),

    VALID_CODE("valid_code"),

    /**
     * Same "code" string as CODE.
     */
    CLASSROOMS_CODE("code"),

    CLASSROOMS_MEMBERSHIP_TYPE("classrooms_membership_type"),

    NPS_LAUNCH_PLAY_STORE("launch_play_store"),

    /**
     * COLLECTION_PRODUCT_ID and COLLECTION_URL reuse the "id" and "url" strings of ID and URL, so
     * they collide with those keys in one map.
     */
    COLLECTION_PRODUCT_ID("id"),
    COLLECTION_PARTNER_ID("partner_id"),
    COLLECTION_URL("url"),
    COLLECTION_IS_PARTNERSHIP("is_partnership"),
    COLLECTION_AFFILIATE_NAME("affiliate_name"),

    URL("url"),
    URL_TYPE("url_type"),

    LINK("link"),

    STANDARDIZED("standardized"),
    PERSONALIZED("personalized"),
    CAT_ITEM_TYPE("cat_item_type"),

    PROVIDER("provider"),
    /**
     * Diagnostic keys for payment, purchase, acknowledge and redeem-code steps; each string starts
     * with debug_ but does not always follow the constant name, e.g. DEBUG_PAYMENT_SKU_SELECTED is
     * debug_sku_selected.
     */
    DEBUG_PAYMENT_GOOGLE_SKU_DATA_RESPONSE("debug_google_sku_data_response"),
    DEBUG_PAYMENT_GOOGLE_SKU_DATA_ERROR("debug_google_sku_data_error"),
    DEBUG_PAYMENT_GOOGLE_PROVIDER_ERROR("debug_google_provider_error"),
    DEBUG_PAYMENT_GOOGLE_PROVIDER_RESPONSE("debug_google_provider_response"),
    DEBUG_REPLACE_SUBS_RESPONSE("debug_replace_subs_response"),
    DEBUG_REPLACE_SUBS_ERROR("debug_replace_subs_error"),
    DEBUG_PAYMENT_SKU_SELECTED("debug_sku_selected"),
    DEBUG_PAYMENT_BILLING_ERROR("debug_google_billing_error"),
    DEBUG_PURCHASE_PAYMENT_DONE("debug_payment_purchased"),
    DEBUG_ACKNOWLEDGE_PAYMENT_RESPONSE("debug_acknowledge_payment_response"),
    DEBUG_ACKNOWLEDGE_PAYMENT_ERROR("debug_acknowledge_payment_error"),
    DEBUG_ACKNOWLEDGE_PURCHASE_DATA("debug_acknowledge_purchase_data"),
    DEBUG_ACKNOWLEDGE_EXTRA_DATA("debug_acknowledge_extra_data"),
    /**
     * The string drops status_code and reads debug_purchase_update.
     */
    DEBUG_PURCHASE_UPDATE_STATUS_CODE("debug_purchase_update"),
    DEBUG_NOTIFY_PAYMENT_RESPONSE("debug_notify_payment_response"),
    DEBUG_NOTIFY_PAYMENT_DATA("debug_notify_payment_data"),
    DEBUG_PAYMENT_FLOW_ERROR("debug_flow_billing_error"),
    DEBUG_PAYMENT_BACKEND_ERROR("debug_payment_backend_error"),
    DEBUG_PAYMENT_BACKEND_ERROR_DATA("debug_payment_backend_error_data"),
    DEBUG_PAYMENT_BACKEND_DATA("debug_payment_backend_data"),
    DEBUG_PAYMENT_BACKEND_RESPONSE("debug_payment_backend_response"),
    DEBUG_PAYMENT_BACKEND_FLOW("debug_payment_backend_flow"),
    DEBUG_PAYMENT_BACKEND_STEP("debug_payment_backend_step"),
    DEBUG_PAYMENT_PRODUCTS_DATA("debug_payment_products_data"),
    DEBUG_PAYMENT_DETAIL_DATA("debug_payment_detail_data"),
    /**
     * The space before the parenthesis is only spacing; the value itself has no spaces.
     */
    DEBUG_PAYMENT_NOTIFY_BACK_CHARGE_TAKEN  ("debug_payment_notify_back_charge_taken"),
    DEBUG_PAYMENT_NOTIFY_BACK_ERROR ("debug_payment_notify_back_error"),
    DEBUG_REDEEM_CODE_RESPONSE("debug_redeem_code_response"),
    DEBUG_REDEEM_CODE_ERROR("debug_redeem_code_error"),
    DEBUG_REDEEM_CODE_FLOW("debug_redeem_code_flow"),
    DEBUG_PURCHASE_TOKEN("debug_purchase_token"),
    DEBUG_PURCHASE_GPA("debug_purchase_gpa"),
    DEBUG_PURCHASE_STATE("debug_purchase_state"),
    DEBUG_PURCHASE_AUTO_REN("debug_purchase_auto_ren"),
    DEBUG_PURCHASE_ACKNOWLEDGE("debug_purchase_acknowledge"),
    DEBUG_PURCHASE_TIME("debug_purchase_time"),

    DEBUG_EXCEPTION("debug_exception"),
    NETWORK_ERROR("network_error"),
    DEBUG_ERROR("debug_error"),
    DEBUG_IS_RESTORE("debug_is_restore"),
    DEBUG_CLASS("debug_class"),
    /**
     * These two strings carry no debug_ prefix, and the token one equals CALENDAR_TOKEN's value.
     */
    DEBUG_CALENDAR_GROUP_ID("calendar_group_id"),
    DEBUG_CALENDAR_TOKEN("calendar_token"),
    DEBUG_DATE("debug_date"),
    /**
     * DEBUG_SIZE maps to debug_events_size.
     */
    DEBUG_SIZE("debug_events_size"),

    //OLD billing impl
    DEBUG_OLD_IMPL("debug_rxBilling"),
    /**
     * The DEBUG_OB_ constants drop OB from their strings, e.g. DEBUG_OB_IS_PREMIUM is
     * debug_is_premium.
     */
    DEBUG_OB_IS_JOINING_BY_CODE("debug_joining_by_code"),
    DEBUG_OB_IS_PREMIUM("debug_is_premium"),
    DEBUG_OB_IS_NEW_USER("debug_is_new_user"),
    DEBUG_OB_IS_NEW_BABY("debug_is_new_baby"),

    EVIDENCE_ATTACHMENT("evidence_attachment"),
    CLASSROOMS_API ("classrooms_api"),
    CLASSROOMS_AWS ("classrooms_aws"),

    PURCHASE_DATA("purchase_data"),

    /**
     * IS_DISPOSED's string adds emitter: is_emitter_disposed.
     */
    IS_DISPOSED("is_emitter_disposed"),

    HOST("host"),
    SUCCESS("success"),
    FAIL("fail"),
    FLOW("flow"),

    IS_ACTIVE("is_active"),
    DESIGN_TYPE("design_type"),
    PERIOD_ID("period_id"),
    GROUP_NAME("group_name"),
    MEMBERS_COUNT("members_count"),

    //chat properties
    INDIVIDUAL_CHAT("individual_chat"),
    /**
     * These counts are snake_case here; UserSuperPropertiesParam has camelCase counterparts
     * myChatsCount and allChatsCount.
     */
    MY_CHATS_COUNT("my_chats_count"),
    ALL_CHATS_COUNT("all_chats_count"),

    CUSTOM_ID_COLLECTION("custom_id_collection"),
    AGE_RANGE("age_range"),
    COACHING_ID("coaching_id"),
    CHECKOUT_PROVIDER("checkout_provider"),
    CUSTOM_ACT_ID("custom_act_id"),
    CREATED_BY("created_by"),
    INTERNAL_SOURCE("internal_source"),
    ACTIVITY_ID("activity_id"),
    ARTICLE_ID("article_id"),
    BABY_ID("baby_id"),
    TOY_ID("toy_id"),
    WORKSHEET_ID("worksheet_id"),

    LOCALE("locale"),
    MESSAGE("message"),
    TOGGLE("toggle"),
    LANGUAGE("language"),
    ENTRY_TYPE("entry_type"),
    ENTRY_MODE("entry_mode"),
    MOOD("mood"),
    TIME_RANGE("time_range"),

    LEANPLUM_VARIABLE("variable"),

    FOLDER("folder"),
    CONTENT_TYPE("content_type"),

    PRENATAL_TAG("prenatal_tag"),

    /**
     * The string joins master and class into one word: masterclass_id.
     */
    MASTER_CLASS_ID("masterclass_id"),
    WORKBOOK_ID("workbook_id"),
    LESSON_ID("lesson_id"),

    CHANGE_OF_EXPERIMENT("change_of_experiment"),
    MODEL_NAME("model_name"),
    TEST_COHORT("test_cohort"),
    TEST_NAME("test_name"),
    OPTION_ID("option_id"),
    EXAMPLE_ID("example_id"),
    COMMENT("comment"),
    NPS_BUGS("nps_bugs"),
    RETRY_COUNT("retry_count"),
    STATUS("status"),

    SUBCATEGORY_ID("subcategory_id"),
    CATEGORY_ID("category_id"),

    SCREEN_NUMBER("screen_number"),
    VIEW("view"),

    EVENT_DATE("event_date"),
    EVENT_TIME("event_time"),
    EVENT_ID("event_id"),
    ENGAGEMENT_TYPE("engagement_type"),
    EVENT_LOCALE("event_locale"),

    PLACEMENT_NAME("placement_name"),
    NAME_PAYWALL("name_paywall"),
    VARIANT("variant"),
    EXPERIMENT("experiment"),
    /**
     * USER_CYVAFEN_CITY's value is its own constant name in upper case, unlike the lower-case keys
     * elsewhere.
     */
    USER_CYVAFEN_CITY("USER_CYVAFEN_CITY"),

    POSITIVE("positive"),
    NEGATIVE("negative"),
    AGE("age"),
    ARTICLES("articles"),
    SUBCATEGORY("subcategory"),
    POPULAR("popular"),
    /**
     * From here to CHALLENGING_BABY the values are capitalized or camelCase, e.g. "Holiday" and
     * "noMaterials", so they must be matched case for case.
     */
    HOLIDAY("Holiday"),
    RECENTLY_VIEWED("recentlyViewed"),
    NO_MATERIAL("noMaterials"),
    EASY_FOR_BABY("easyForBaby"),
    /**
     * CHALLENGING_BABY maps to challengingForBaby, with For in the string but not in the name.
     */
    CHALLENGING_BABY("challengingForBaby"),

    VARIANT_ID("variant_id"),
    VARIANT_TYPE("variant_type"),
    EXPERIMENT_ID("experiment_id"),

    FOOD_NAME("food_name"),
    FOOD_GROUP("food_group"),

    /**
     * VIEW_ONLY and NEW_ENTRY also use camelCase strings, viewOnly and newEntry.
     */
    VIEW_ONLY("viewOnly"),
    NEW_ENTRY("newEntry")
}
