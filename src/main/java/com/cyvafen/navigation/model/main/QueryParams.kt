/*
 * Maps each query parameter constant to the literal key string kept in paramName. Code that builds
 * or reads parameters should use paramName rather than the constant's name, because the two differ
 * in case and sometimes in spelling, such as GROWTH_TAB_ID and growth_type_id.
 */
package com.cyvafen.navigation.model.main

enum class QueryParams(val paramName: String) {

    ACTIVITY_ID("activity_id"),
    ARTICLE_ID("article_id"),
    SECTION("section"),
    SKU_PATH("sku"),
    SOURCE("source"),
    TYPE("type"),
    PROMO_CODE("promo_code"),
    ACT_NUM("act_num"),
    OPEN_PROMO_SCREEN("open_promo_screen"),
    COLLECTION_ID("collection_id"),
    DATE("date"),
    EVENT_ID("event_id"),
    PROGRAM_ID("program_id"),
    ASK_AN_EXPERT("ask_an_expert"),
    PLAN_ID("plan_id"),
    URL("url"),
    TITLE("title"),
    AREA_ID("area_id"),
    SKILL_ID("skill_id"),
    VIDEO("video"),
    PROMO("promo"),
    CHANGE_NAV("change_nav"),
    SEARCH_BY("search_by"),
    AGE("age"),
    TAB("tab"),
    ID("id"),
    SUB_ID("sub_id"),
    DIRECT_ID("direct_id"),
    PRENATAL_CONTENT("prenatal_content"),
    CATEGORY_ID("category_id"),
    /**
     * SUB_CATEGORY_ID and SUBCATEGORY_ID share the key subcategory_id, so either constant reads
     * and writes the same parameter.
     */
    SUB_CATEGORY_ID("subcategory_id"),
    SUBCATEGORY_ID("subcategory_id"),
    SUBCATEGORY("subcategory"),
    SEARCH_BY_CATEGORY("search_by_category"),
    SORT("sort"),
    VIEW("view"),
    NEW_ENTRY("new_entry"),
    GROWTH_TAB_ID("growth_type_id"),
    FED_TAB_ID("feed_type_id"),
    SAVED_EVENTS("saved_events")
}
