package com.cyvafen.catalog;

/**
 * These layout IDs are passed to inflate or setContentView. A number that doesn't match the
 * resource table makes inflation fail with Resources.NotFoundException. The fields are non-final,
 * so they can't be switch labels.
 */
public final class R$layout {
    public static int catalog_explore_activity_list_item = 2131558659;

    public static int catalog_explore_article_list_item = 2131558660;

    public static int catalog_explore_list_separator = 2131558663;

    public static int catalog_explore_partner_state = 2131558666;

    public static int catalog_explore_product_item = 2131558667;

    public static int catalog_explore_slideshow_list_item = 2131558668;

    public static int catalog_fragment_age_activities_with_segment_control = 2131558671;

    public static int catalog_fragment_browse_by_age = 2131558672;

    public static int catalog_fragment_browse_by_expert = 2131558673;

    public static int catalog_fragment_browse_by_skill = 2131558674;

    public static int catalog_fragment_browse_by_subject = 2131558675;

    public static int catalog_fragment_classes_article_collection_details = 2131558679;

    public static int catalog_fragment_collection_detail = 2131558680;

    public static int catalog_fragment_expert_details = 2131558682;

    public static int catalog_fragment_explore_articles = 2131558683;

    public static int catalog_fragment_favorites = 2131558684;

    public static int catalog_fragment_interest_collection = 2131558687;

    public static int catalog_fragment_interests = 2131558688;

    public static int catalog_fragment_prenatal_collection_detail = 2131558689;

    public static int catalog_fragment_search_result_v2 = 2131558690;

    public static int catalog_fragment_skill_collection_activities = 2131558692;

    public static int catalog_fragment_subject_collection_with_segment_control = 2131558693;

    /**
     * catalog_item_age, catalog_list_item_age and catalog_item_collection_browse_age are separate
     * layouts. An adapter must inflate the one whose view IDs it binds.
     */
    public static int catalog_item_age = 2131558697;

    public static int catalog_item_area = 2131558698;

    public static int catalog_item_article = 2131558699;

    public static int catalog_item_browse_by_expert = 2131558701;

    public static int catalog_item_browse_by_subject = 2131558702;

    public static int catalog_item_classes_article_collections_details = 2131558705;

    public static int catalog_item_collection_browse_age = 2131558706;

    public static int catalog_item_explore_article = 2131558707;

    public static int catalog_item_interest = 2131558710;

    public static int catalog_item_interest_activity = 2131558711;

    public static int catalog_item_master_class = 2131558712;

    public static int catalog_item_overview = 2131558714;

    /**
     * The v2 suffix is part of the resource name; references must use it exactly.
     */
    public static int catalog_item_query_chip_v2 = 2131558715;

    public static int catalog_item_search_class = 2131558716;

    public static int catalog_item_skill_activity = 2131558719;

    public static int catalog_item_slideshow = 2131558720;

    public static int catalog_item_toy = 2131558722;

    public static int catalog_list_item_age = 2131558723;

    public static int catalog_loading_more_data_item = 2131558733;

    public static int catalog_rate_results_list_item = 2131558734;

    public static int catalog_search_feedback_dialog = 2131558736;

    public static int catalog_search_list_item = 2131558737;

    public static int catalog_skill_item = 2131558739;

    public static int catalog_spinner_item_age_range = 2131558740;

    public static int catalog_year_range_chip = 2131558741;
}
