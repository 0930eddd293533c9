package com.cyvafen.catalog;

public final class R {
  /**
   * These fields aren't final, so they can't serve as switch case labels.
   */
  public static final class color {
      public static int catalog_partner_color = 2131099741;

      public static int catalog_sponsored_background = 2131099744;

      public static int catalog_title_text_color = 2131099754;
  }

  /**
   * Each value must equal the ID the resource table assigns; a changed number loads another drawable
   * or fails the lookup.
   */
  public static final class drawable {
      public static int catalog_component_completed = 2131230972;

      public static int catalog_default_custom_collection_illustration = 2131230973;

      public static int catalog_detail_product_not_found = 2131230974;

      public static int catalog_ic_arrow_up_filled = 2131230979;

      public static int catalog_overlay_black_rounded_12 = 2131230985;

      public static int catalog_overlay_locked_black_rounded_12 = 2131230986;

      public static int component_cyvafen = 2131231074;

      /**
       * empty_favorites_born_baby and empty_favorites_nby are separate drawables; callers pick one.
       */
      public static int empty_favorites_born_baby = 2131231128;

      public static int empty_favorites_nby = 2131231129;

      public static int featured_collection_background = 2131231236;

      public static int fetus = 2131231237;

      public static int ic_article = 2131231311;

      public static int ic_explore_search_icon = 2131231414;

      public static int ic_round_viewed = 2131231528;

      public static int ic_star = 2131231564;

      public static int ic_thin_arrow = 2131231573;
  }

  /**
   * Views are looked up by these numbers in layouts and findViewById, so changing one breaks every
   * lookup that uses it. The fields are not final, so they aren't compile-time constants and can't
   * label switch cases.
   */
  public static final class id {
      public static int activities = 2131361917;

      public static int activitiesAndArticles = 2131361918;

      public static int ageRange = 2131361929;

      public static int area = 2131361946;

      public static int articles = 2131361955;

      /**
       * backButton, btnBack and btn_back are three distinct IDs; a view tagged with one is not found
       * by the others.
       */
      public static int backButton = 2131361972;

      public static int banner_container = 2131361977;

      public static int bottomDecoration = 2131361997;

      public static int bottomMarginGuideline = 2131361998;

      public static int brand = 2131362009;

      public static int btnActivities = 2131362018;

      public static int btnArea = 2131362019;

      public static int btnBack = 2131362021;

      public static int btnClasses = 2131362024;

      public static int btnMasterClass = 2131362041;

      public static int btnSendFeedback = 2131362050;

      public static int btnToys = 2131362061;

      public static int btn_back = 2131362068;

      public static int btn_fav_activities = 2131362069;

      public static int btn_fav_articles = 2131362070;

      public static int btn_fav_classes = 2131362071;

      public static int btn_first_month = 2131362072;

      public static int btn_schedule_session = 2131362073;

      public static int btn_second_month = 2131362074;

      public static int btn_third_month = 2131362075;

      public static int btn_upgrade = 2131362076;

      public static int button = 2131362083;

      public static int cardView = 2131362098;

      public static int card_container = 2131362099;

      public static int carousel_rv = 2131362104;

      public static int catalogThumbsDownBtn = 2131362107;

      public static int catalogThumbsDownFrame = 2131362108;

      public static int catalogThumbsUpBtn = 2131362109;

      public static int catalogThumbsUpFrame = 2131362110;

      public static int cbAge = 2131362118;

      public static int cl_result_area_bg = 2131362232;

      public static int cl_upgrade_banner = 2131362234;

      public static int collectionBadge = 2131362252;

      public static int collectionDescription = 2131362253;

      public static int collectionTitle = 2131362255;

      /**
       * This is a different ID from collectionDescription; the spelling must match the layout that
       * declares the view.
       */
      public static int collection_description = 2131362256;

      public static int content = 2131362297;

      public static int contentList = 2131362298;

      public static int decoration = 2131362357;

      public static int emptyState = 2131362440;

      /**
       * empty_state and emptyState are separate IDs, as are mbtTabs and mbt_tabs, rvContent and
       * rv_content, and tvTitle and tv_title.
       */
      public static int empty_state = 2131362441;

      public static int errorBanner = 2131362454;

      public static int errorState = 2131362456;

      public static int favorite_tag = 2131362519;

      public static int feedback = 2131362521;

      public static int groupSort = 2131362580;

      public static int guideCenter = 2131362584;

      public static int headerContainer = 2131362597;

      public static int icon = 2131362634;

      public static int image = 2131362645;

      public static int imagen = 2131362661;

      public static int imgBaby = 2131362662;

      public static int imgCatalogEmptyResultPlaceholder = 2131362666;

      public static int includeFeedback = 2131362699;

      public static int itemSearchFeedbackLabel = 2131362725;

      public static int ivCatalogFeedback = 2131362737;

      public static int ivImage = 2131362754;

      public static int iv_back = 2131362769;

      public static int iv_bg = 2131362770;

      /**
       * iv_image and ivImage are different IDs; binding code must use the one its layout declares.
       */
      public static int iv_image = 2131362772;

      public static int iv_overlay = 2131362773;

      public static int iv_pdf = 2131362774;

      public static int iv_result_area_icon = 2131362775;

      public static int iv_result_thumbnail = 2131362776;

      public static int iv_skill_image = 2131362777;

      public static int iv_thumbnail = 2131362778;

      public static int leftMarginGuideline = 2131362796;

      public static int ll_empty_state = 2131362819;

      public static int loadingPlaceholder = 2131362824;

      public static int loading_state = 2131362828;

      public static int mbtTabs = 2131362864;

      public static int mbt_tabs = 2131362865;

      public static int name = 2131362941;

      public static int overlay = 2131362999;

      public static int overlay_gradient_v = 2131363000;

      public static int overlay_play_iv = 2131363001;

      public static int prenatal_upgrade_banner = 2131363045;

      public static int price = 2131363047;

      public static int productImage = 2131363050;

      public static int purpose = 2131363065;

      public static int query_tv = 2131363069;

      public static int rangesContainer = 2131363075;

      public static int rating = 2131363076;

      public static int ratingStars = 2131363077;

      public static int result_area_tv = 2131363114;

      public static int result_purpose_tv = 2131363115;

      public static int result_thumbnail_iv = 2131363116;

      public static int result_title_tv = 2131363117;

      public static int rightMarginGuideline = 2131363123;

      public static int rvAreas = 2131363141;

      public static int rvCarousel = 2131363145;

      public static int rvCollections = 2131363147;

      public static int rvContent = 2131363149;

      public static int rvYearRanges = 2131363162;

      public static int rv_content = 2131363163;

      public static int rv_overview = 2131363165;

      public static int rv_results = 2131363166;

      public static int sectionsToggleGroup = 2131363199;

      public static int separator = 2131363205;

      public static int separatorOval = 2131363206;

      public static int shimmer_cl = 2131363213;

      public static int shimmer_container = 2131363214;

      public static int shimmer_segment_cl = 2131363215;

      public static int shopIn = 2131363216;

      public static int siv_background = 2131363225;

      /**
       * siv_overview_1 to siv_overview_4 hold adjacent numbers, but nothing here guarantees that.
       * Name each field rather than adding offsets to the first.
       */
      public static int siv_overview_1 = 2131363226;

      public static int siv_overview_2 = 2131363227;

      public static int siv_overview_3 = 2131363228;

      public static int siv_overview_4 = 2131363229;

      public static int siv_schedule_session = 2131363230;

      public static int spinnerAgeRanges = 2131363255;

      public static int start = 2131363271;

      public static int start_now = 2131363275;

      public static int title = 2131363358;

      public static int tl_tabs = 2131363366;

      public static int toolbar = 2131363368;

      public static int topMarginGuideline = 2131363373;

      public static int tvAgeRange = 2131363399;

      public static int tvCatalogEmptyResultSubtitle = 2131363406;

      public static int tvCatalogEmptyResultTitle = 2131363407;

      public static int tvCatalogFeedbackTitle = 2131363408;

      public static int tvShop = 2131363528;

      public static int tvSortSubtitle = 2131363530;

      public static int tvTitle = 2131363540;

      /**
       * tv_age_range, tvAgeRange and ageRange are three different views.
       */
      public static int tv_age_range = 2131363552;

      public static int tv_expertise = 2131363555;

      public static int tv_max_characters = 2131363557;

      public static int tv_name = 2131363558;

      public static int tv_result_description = 2131363560;

      public static int tv_result_title = 2131363561;

      public static int tv_skill_title = 2131363562;

      public static int tv_sub_title = 2131363563;

      public static int tv_title = 2131363564;

      public static int vEllipse = 2131363608;

      public static int view_done_tag = 2131363625;

      public static int yearRange = 2131363680;
  }

  /**
   * These layout IDs are passed to inflate or setContentView. A number that doesn't match the
   * resource table makes inflation fail with Resources.NotFoundException. The fields are non-final,
   * so they can't be switch labels.
   */
  public static final class layout {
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

  /**
   * Strings are read through getString with these IDs. The text behind each ID comes from resources
   * and can vary by locale, so a field name is not the displayed text. The fields are non-final, so
   * they can't label switch cases.
   */
  public static final class string {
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
}
