package com.cyvafen.catalog;

/**
 * Strings are read through getString with these IDs. The text behind each ID comes from resources
 * and can vary by locale, so a field name is not the displayed text. The fields are non-final, so
 * they can't label switch cases.
 */
public final class R$string {
    public static int catalog_age = 2131952193;

    public static int catalog_browse_by_skill_current_skill = 2131952200;

    /**
     * These three age-range strings are distinct IDs; choosing between the months and years forms
     * is up to the caller.
     */
    public static int catalog_browse_by_skill_months_age_range = 2131952201;

    public static int catalog_browse_by_skill_months_age_range_months = 2131952202;

    public static int catalog_browse_by_skill_months_age_range_years = 2131952203;

    public static int catalog_clear_all = 2131952210;

    public static int catalog_coach_feedback_anything_else_question = 2131952211;

    public static int catalog_coach_feedback_convenient_question = 2131952212;

    public static int catalog_coach_feedback_find_value_question = 2131952213;

    public static int catalog_coach_feedback_main_question = 2131952214;

    public static int catalog_coach_feedback_you_recommend_question = 2131952215;

    public static int catalog_coming_up_next = 2131952216;

    public static int catalog_content_type_item_header = 2131952219;

    public static int catalog_favorites_upgrade_banner_title = 2131952228;

    public static int catalog_favorites_upgrade_to_premium = 2131952229;

    public static int catalog_feature_item_feature = 2131952230;

    public static int catalog_feature_item_sponsored_by = 2131952231;

    public static int catalog_featured_collection = 2131952232;

    public static int catalog_first_lesson = 2131952233;

    public static int catalog_first_quarter = 2131952234;

    public static int catalog_guidebook = 2131952235;

    public static int catalog_home_collection_empty_state_title = 2131952240;

    public static int catalog_in_progress = 2131952242;

    public static int catalog_cyvafen_masterclass = 2131952243;

    public static int catalog_led_by = 2131952244;

    public static int catalog_master_classes_tab = 2131952245;

    public static int catalog_max_characters = 2131952246;

    public static int catalog_module_completed = 2131952247;

    public static int catalog_modules = 2131952248;

    public static int catalog_new_content = 2131952251;

    public static int catalog_next_video = 2131952252;

    public static int catalog_no_results_found = 2131952253;

    public static int catalog_overview = 2131952254;

    public static int catalog_parents_faq = 2131952255;

    public static int catalog_playtime_parenting_tips_and_more = 2131952257;

    public static int catalog_product_shop_in = 2131952258;

    /**
     * catalog_range_age and its months and years variants are separate strings; the caller picks
     * which one to show.
     */
    public static int catalog_range_age = 2131952259;

    public static int catalog_range_age_months_value = 2131952260;

    public static int catalog_range_age_years_value = 2131952261;

    /**
     * Despite its name, this ID fixes no particular wording; the text lives in resources.
     */
    public static int catalog_results_for_tips_for_better_baby_sleep = 2131952265;

    public static int catalog_search = 2131952268;

    public static int catalog_search_again = 2131952269;

    public static int catalog_search_result_feedback_positive = 2131952274;

    public static int catalog_search_result_feedback_write_your_comments_msg = 2131952276;

    public static int catalog_search_results = 2131952278;

    public static int catalog_second_quarter = 2131952279;

    public static int catalog_skip_intro = 2131952280;

    public static int catalog_start_lesson = 2131952281;

    public static int catalog_summary_created_by_ana_our_ai = 2131952283;

    public static int catalog_talk_to_ana = 2131952284;

    public static int catalog_third_quarter = 2131952285;

    public static int catalog_type_by_area = 2131952286;

    public static int catalog_watch_trailer = 2131952290;

    public static int catalog_we_couldn_t_find_content_to_match_your_search_try_changing_the_keyword = 2131952291;
}
