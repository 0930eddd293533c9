package com.cyvafen.catalog;

/**
 * Views are looked up by these numbers in layouts and findViewById, so changing one breaks every
 * lookup that uses it. The fields are not final, so they aren't compile-time constants and can't
 * label switch cases.
 */
public final class R$id {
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
