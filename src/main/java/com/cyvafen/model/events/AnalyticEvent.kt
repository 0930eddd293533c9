/*
 * Gives each analytics event a fixed string name. Every constant carries one eventName, and that
 * string, not the Kotlin constant name, is the only data the enum holds. The block comments group
 * constants by feature but have no effect on the code. Declaration order only sets each constant's
 * ordinal and its place in values() and entries. Several eventName strings appear on more than one
 * constant, so a string does not identify a single constant. valueOf matches constant names such
 * as OPEN_APP, so valueOf("OpenApp") throws IllegalArgumentException.
 */
package com.cyvafen.model.events

/**
 * Ordinal follows position in this list: OPEN_APP is 0, SPLASH_ERROR is 1, and so on. Inserting a
 * constant in the middle shifts the ordinal of every constant after it, so anything kept or
 * compared by ordinal changes meaning whenever the list changes.
 */
enum class AnalyticEvent(
    val eventName: String
) {
    /**
     * First entry, so it has ordinal 0 and is the first element of values() and entries.
     */
    OPEN_APP("OpenApp"),
    SPLASH_ERROR("SplashErrorStopper"),
    MAINTENANCE_UI("MaintenanceView"),
    DAP_PAST_ACTIVITY_DATE_NULL("DAPPastActivitiesDateNull"),
    /**
     * The constant name lacks the S_ that its string starts with. Here and elsewhere the prefix on
     * the constant does not predict the prefix on the string, so eventName itself has to be
     * checked.
     */
    HEALTH_INTEREST("S_HealthInterest"),
    SHARE("Share"),
    SLIDESHOW_VIEW("SlideshowView"),
    ACTIVITY_VIEW("ActivityView"),
    FIRST_ACTIVITY_VIEW("FirstActivityView"),
    CREATE_BABY("CreateBaby"),
    WATCH_AD("WhatchAd"),
    SP_HOME("S_SPHome"),
    SP_FORGOT_PASS("SPForgotPass"),
    SP_LOGIN("S_SPLogin"),
    SP_SIGNUP("S_SPSignUp"),
    LOGIN("LogIn"),
    SIGNUP("SignUp"),
    /**
     * S_LOGIN and LOGIN differ only by the S_ prefix in their strings, which makes them two
     * separate event names; the same holds for S_SIGNUP and SIGNUP.
     */
    S_LOGIN("S_LogIn"),
    S_SIGNUP("S_SignUp"),
    OB_NOTIFICATION("OBNotification"),
    /* Onboarding */
    OB_CREATE_USER("OBCreateUser"),
    S_OB_CREATE_USER("S_OBCreateUser"),
    OB_CREATE_TWINS("OBCreateTwins"),
    S_OB_CREATE_BABY("S_OBCreateBaby"),
    S_DEMO_CREATE_BABY("S_DemoCreateBaby"),
    DEMO_CREATE_BABY("DemoCreateBaby"),
    ALREADY_MEMBER("AlreadyMember"),
    OB_PREMATURE("S_OBPremature"),
    S_OB_SEGMENTATION("S_OB_Segmentation"),
    /**
     * This reverses the pattern of the line above: the constant starts with S_ while its string
     * OB_Segmentation_Answer does not, whereas S_OB_SEGMENTATION keeps the prefix in both.
     */
    S_OB_SEGMENTATION_ANSWER("OB_Segmentation_Answer"),
    OB_HELP("OBHelp"),
    S_INTRO_SCREEN("S_IntroScreen"),
    INTRO_SCREEN_NEXT("IntroScreenNext"),
    DEFAULT_INTRO_SCREEN("DefaultIntroScreen"),
    /**
     * These three strings start in lower case and end in _Err, unlike the entries around them.
     * Because string comparison is case-sensitive, ObCreateUser_Err would not equal this value.
     */
    OB_CREATE_USER_ERR("obCreateUser_Err"),
    OB_CREATE_BABY_ERR("obCreateBaby_Err"),
    OB_SIGNUP_THIRD_PARTY_ERR("obSignupThirdParty_Err"),
    S_SELECT_LANGUAGE("S_SelectLanguage"),
    S_OB_WELCOME_VIDEO("S_OBWelcomeVideo"),
    // The intro slides, one a page.
    S_OB_1("S_OB_1"),
    S_OB_2("S_OB_2"),
    S_OB_3("S_OB_3"),
    S_OB_4("S_OB_4"),
    OB_WELCOME_VIDEO("OBWelcomeVideo"),
    S_IA_INTRO("S_IAIntro"),
    IA_INTRO_ERROR("S_IAIntroError"),
    IA_START_ASSESSMENT("IAStartAssessment"),
    IA_STRAIGHT_TO_ACTIVITIES("IAStraightToActivities"),
    IA_FINISH_SKILL("IAFinishSkill"),
    IA_HOME("S_IAHome"),
    IA_FINISH_ASSESSMENT("IAFinishAssessment"),
    IA_REMINDER("IAReminder"),
    IA_REMINDER_SET("S_IAReminderSet"),
    IA_REMINDER_CONTINUE("S_IAReminderContinue"),
    IA_SKIP_ASSESSMENT("IASkipAssessment"),
    IA_MASTER_SKILL("IAMasterSkill"),
    S_IA_ANSWER_SKILL("S_IA_Answer_Skill"),
    S_IA_SET_REMINDER("S_IASetReminder"),
    /* Home */
    S_FEATURES("S_Features"),
    SELECT_FEATURES("SelectFeatures"),
    S_CHOOSE_INTERESTS("S_ChooseInterests"),
    CHOOSE_INTERESTS("ChooseInterests"),
    SKIP_INTERESTS("SkipInterests"),
    /* Assessment */
    S_IA_PREVIEW_INTRO("S_IAPreviewIntro"),
    /**
     * The constant splits the name as IAP_REVIEW, while the string reads IAPreviewMilestone; only
     * the string is carried as the event name.
     */
    S_IAP_REVIEW_MILESTONE("S_IAPreviewMilestone"),
    S_IA_PREVIEW_FEEDBACK("S_IAPreviewFeedback"),
    IA_CONTINUE("IA_Continue"),
    IA_FINISH_AREA("IA_Finish_Area"),
    IA_PREVIOUS("IA_Previous"),
    DAP_HOME("S_DAPHome"),
    DAP_HOME_PAST("DAPHomePast"),
    DAP_ARTICLE_VIEW("ArticleView"),
    DAP_ACTIVITY_DESCRIPTION("ActivityDescription"),
    DAP_MILESTONE_UPDATE("MilestonesUpdate"),
    DAP_NEW_SKILLS("DAPNewSkills"),
    DAP_FULL_SCREEN_ACTIVITY("DAPFullScreenActivity"),
    DAP_ACTIVITY_COMPLETED("DAPActivityCompleted"),
    DAP_CHANGE_ACTIVITY("DAPChangeActivity"),
    DAP_SELECT_ACTIVITY("DAPSelectActivity"),
    DAP_CHANGE_ACT_DISMISS("DAPChangeActDismiss"),
    DAP_COMMENTS("DAPComments"),
    DAP_REMINDERS_BANNER("DAPRemindersBanner"),
    DAP_PREVIOUS_ACTIVITY("DAPPreviousActivity"),
    CLICK_IN_DAP("ClickInDAP"),
    DAP_MATERIALS("S_DAPMaterials"),
    PAST_PLANS("PastPlans"),
    PAST_PLANS_CTA("PastPlansCTA"),
    S_DAP_LOADER("S_DAPLoader"),
    DAP_OPTIONS("DAPOptions"),
    /* TAP */
    S_TAP_HOME("S_TAPHome"),
    ASK_AN_EXPERT("AskAnExpert"),
    ALL_COACHES("AllCoaches"),
    INDIVIDUAL_TOY("IndividualToy"),
    TOYS_CATALOG("ToysCatalog"),
    AREA_COLLECTION("AreaCollection"),
    S_PROGRESS_IA("S_ProgressIA"),
    PENDING_MILESTONES_BTN("PendingMilestonesBtn"),
    S_IAM("S_IAM"),
    /* Menu */
    MENU("Menu"),
    MENU_FAMILY_INVITE("MenuFamilyInvite"),
    S_MENU_FAMILY_INVITE("S_MenuFamilyInvite"),
    MENU_HELP("MenuHelp"),
    MENU_FAQ("MenuFAQ"),
    /**
     * Shares the string S_MenuUserProfile with EVENT_S_SETTINGS further down, so once reduced to
     * eventName the two cannot be told apart. A map built with associateBy { it.eventName } keeps
     * only the later one, EVENT_S_SETTINGS.
     */
    MENU_USER_PROFILE("S_MenuUserProfile"),
    MENU_MEMBER_STATS("MenuMemberStats"),
    MENU_ADD_MEMBER_BANNER("AddMemberBanner"),
    S_MENU_SET_REMINDERS("S_MenuSetReminders"),
    /* SKILLS */
    SKILLS_CARD_NOT_PERSONALIZE("SkillsCardNotPersonalize"),
    SKILLS_DETAIL("SkillsDetail"),
    SKILLS_MILESTONE_LEARN_MORE("SkillsMilestoneLearnMore"),
    SKILLS_VIEW_ALL_SKILLS("SkillsViewAllSkills"),
    SKILLS_MILESTONES("S_SkillsMilestones"),
    SKILLS_REVIEW_IA("SkillsReviewIA"),
    SKILL_STATUS("SkillStatus"),
    /* NPS */
    NPS_SUBMIT("NPSSubmit"),
    NPS_SCORE("S_NPSScore"),
    NPS_GO_PLAY_STORE("S_NPSGoPlayStore"),
    S_NPS_MULTIPLE("S_NPSMultiple"),
    NPS_OPTION_DISMISS("NPSOptionDismiss"),
    NPS_OPTION_SUBMIT("NPSOptionSubmit"),
    SURVEY_ANSWER("ClickSurveyAnswer"),
    /* Payment */
    PP_PAYMENT_STARTED("PPPaymentStarted"),
    PP_PAYMENT_FAIL("PPPaymentFail"),
    PP_PAYMENT_PROVIDER_FAIL("PPPaymentProviderFail"),
    PP_PAYMENT_SUCCESS("PPPaymentSuccess"),
    PP_PAYMENT_PROVIDER("PPPaymentProvider"),
    PP_TAP_CALL_TO_ACTION("TAPCallToAction"),
    RESTORE_PURCHASE("RestorePurchase"),
    /* Experts Catalog  */
    CATALOG_CAT_VIEW_SKILL("S_CATViewSkill"),
    CATALOG_SKILL_DETAIL("CATSkillDetail"),
    CAT_SEARCH("CATSearch"),

    /* Catalog */
    CATALOG_SEARCH("S_Searcher"),
    CATALOG_S_SEARCH("S_Search"),
    IA_RESPONSE("IAResponse"),
    CATALOG_VIEW_ALL_COLLECTIONS("ViewAllCollections"),
    /**
     * ResetSearch is also the string of RESET_SEARCH further down. The next three entries pair the
     * same way with SEARCH_RESULTS, SEARCH_EMPTY_STATE and SEARCH_SATISFACTION, so each pair
     * yields one identical name.
     */
    CATALOG_RESET_SEARCH("ResetSearch"),
    CATALOG_SEARCH_RESULTS("S_SearchResults"),
    CATALOG_SEARCH_EMPTY_STATE("S_SearchEmptyState"),
    CATALOG_SEARCH_SATISFACTION("SearchSatisfaction"),

    /* Collection Detail */
    COLLECTION_ACTIVITIES_VIEW("S_ActivitiesView"),
    COLLECTION_ACTIVITIES_ARTICLES_VIEW("S_ActivitiesArticlesView"),
    COLLECTION_ARTICLES_VIEW("S_ArticlesView"),
    COLLECTION_PRODUCTS_VIEW("S_ProductsView"),
    COLLECTION_PRODUCT_CLICK("ProductClick"),
    COLLECTION_PARTNER_CLICK("PartnerClick"),
    FAVORITES_CTA("FavoritesCTA"),
    S_CATALOG_CLASSES_SECTION("S_CatalogClasses"),
    CATEGORY("Category"),
    VIEW_ALL_CATEGORY("ViewAllCategory"),
    S_VIEW_ALL_CATEGORY("S_ViewAllCategory"),
    CATALOG_LIVES_BANNER("CatalogLivesBanner"),
    MILESTONE_S_MILESTONE_HOME("S_MilestonesHome"),
    S_UPDATE_MILESTONES("S_UpdateMilestones"),
    UPDATE_MILESTONES("UpdateMilestones"),
    /* Facebook eventName */
    FB_INITIATED_CHECKOUT("FB_INITIATED_CHECKOUT"),
    FB_ADD_TO_WISHLIST("FB_ADD_TO_WISHLIST"),
    FB_TRIAL_CONVERTED("TrialConverted"),
    FB_FREE_TRIAL_START_ANDROID("FreeTrialStartAndroid"),
    /* Feedback ACTIVITY */
    ACT_FEEDBACK_RATE_ACTIVITY_DAP("RateActivityDAP"),
    ACT_FEEDBACK_FEEDBACK_RATE_ACTIVITY("Feedback_RateActivity"),
    ACT_FEEDBACK_DISMISS_FEEDBACK_RATE_ACTIVITY("Dismiss_Feedback_RateActivity"),
    /* Promo Code */
    RD_PROMO_CODE("S_PromoCode"),
    RD_PROMO_CODE_REDEEM("PromoCodeRedeem"),
    /* DSV */
    S_DSVIDAS("S_DSVidas"),
    AB_TEST("AB_Test"),
    /* Progress */
    S_PROGRESS_HOME("S_ProgressHome"),
    S_PROGRESS_SKILLS_HOME("S_ProgressSkillHome"),
    S_HISTORY_HOME("S_HistoryHome"),
    S_COMPLETED_MILESTONES("S_CompletedMilestones"),
    S_PENDING_MILESTONES("S_PendingMilestones"),
    PROGRESS("Progress"),
    OVERTIME("Overtime"),
    COMPARED_AGE("ComparedAge"),
    SKILLS_SORT_TENSE("SkillsSortTense"),
    UNDERSTAND_PERCENTILES("UnderstandPercentiles"),
    VIEW_MILESTONES("ViewMilestones"),
    S_UNDERSTAND_PERCENTILES("S_UnderstandPercentiles"),
    EDIT_AOA("EditAOA"),
    SAVE_AOA("SaveAOA"),
    PROGRESS_SUMMARY("ProgressSummary"),
    S_PROGRESS_SUMMARY("S_ProgressSummary"),
    SHARE_PROGRESS_REPORT("ShareProgressReport"),
    VIEW_PROGRESS_REPORT("ViewProgressReport"),
    /**
     * The two banner events share the base LowerableBanner and differ only in the suffix after the
     * underscore, Open or Close.
     */
    LOWERABLE_BANNER_OPENED("LowerableBanner_Open"),
    LOWERABLE_BANNER_CLOSED("LowerableBanner_Close"),
    ERROR_VIDAS("ErrorVidas"),
    /* Invite */
    S_INVITE_RECEIVED("S_InviteReceived"),
    INVITE_RECEIVED("InviteReceived"),
    /* Calendar */
    S_FEED_HOME("S_FeedHome"),
    FEED_ENTRY("FeedEntry"),
    FEED_ENGAGEMENT("FeedEngagement"),
    CALENDAR_FAB_ENGAGEMENT("CalendarFabClick"),
    CALENDAR_DATA_NULL("CalendarDataNull"),
    CALENDAR_DATA_DEBUG("CalendarDataDebug"),
    /* Live Event */
    CTA_PURCHASE_LIVE_CLASS("CTAPurchaseLiveClass"),
    S_MODAL_PURCHASE_LIVE_EVENT("S_ModalPurchaseLiveEvent"),
    JOIN_A_SESSION("JoinASession"),
    /* CHAT */
    S_CHAT("S_Chat"),
    DELETE_CHAT_MESSAGE("DeleteMessage"),
    SEND_ATTACHMENT("SendAttachment"),
    /**
     * Starts in lower case, unlike the other chat strings around it.
     */
    UPLOAD_COMPLETE_WITH_ERROR("uploadCompleteWithError"),
    CHAT_DATA_NULL("ChatDataNull"),
    S_WEEKLY_PLAN("S_WeeklyPlan"),
    /* Classrooms */
    CLASSROOMS_SUBMIT_HOMEWORK("SubmitHomework"),
    CLASSROOMS_DEBUG("ClassroomsDebug"),
    S_CLASSROOM_CODE("S_ClassroomCode"),
    S_LEAD_GENERATOR("S_LeadGenerator"),
    INVITE_CLASSROOMS("InviteClassrooms"),
    DO_NOT_JOIN_SCHOOL("DoNotJoinSchool"),
    S_CODE_CONFIRMATION("S_CodeConfirmation"),
    VERIFY_CODE("VerifyCode"),
    CODE_CONFIRMATION("CodeConfirmation"),
    EDIT_CODE("EditCode"),
    /* Debug */
    S_DONE_FLOW("S_DoneFlow"),
    GMS_AVAILABLE("GMSAvailable"),
    S_SUBSCRIPTIONS("S_Subscriptions"),
    GO_TO_MANAGE_SUBSCRIPTIONS("goToManageSubscriptions"),
    OB_NO_FAMILY_YET_DEBUG("NotFamilyYetDebug"),
    REDEEM_CODE_DEBUG("RedeemCodeDebug"),
    INVALID_SKU_DEBUG("InvalidSkuDebug"),
    DEFAULT_SKU_DEBUG("defaultSkuDebug"),
    IAM_DEBUG("IamDebug"),
    IMG_LOAD_ERROR("ImgLoadError"),
    PAYMENTS_DEBUG("PaymentsDebug"),
    PAYMENTS_CONSUME_DEBUG("PaymentsConsumeDebug"),
    PAYMENTS_PROVIDER_DEBUG("PaymentsProviderDebug"),
    PAYMENT_RESTORE_DEBUG("PaymentsRestoreDebug"),
    PAYMENTS_ON_PURCHASES_DEBUG("PaymentsOnPurchasesDebug"),
    PAYMENTS_ACKNOWLEDGE_DEBUG("PaymentsAcknowledgeDebug"),
    PAYMENTS_REPLACE_SUBS_DEBUG("PaymentsReplaceSubsDebug"),
    PAYMENTS_NOTIFY_TO_BACK_DEBUG("PaymentsDebugNotifyBackend"),
    PAYMENTS_BACK_END_PROCESS_DEBUG("PaymentsDebugProcessBackend"),
    PAYMENTS_IS_NO_NEW_PAYMENT_DEBUG("PaymentsIsNoNewPaymentDebug"),
    DEEPLINK_DEBUG("DeepLinkDebug"),
    OB_DEBUG("OBDebug"),
    FREE_TRIAL_START_DEBUG("FreeTrialStartDebug"),
    /**
     * These fetch and load debug strings begin in lower case and abbreviate to Ke and PP, so their
     * spelling cannot be rebuilt from the constant names.
     */
    FETCH_PAYWALL_KE_FAIL_DEBUG("fetchPaywallKeDebug"),
    FETCH_PP_KE_FAIL_DEBUG("fetchPPKeDebug"),
    FETCH_SKU_DETAIL_FAIL_DEBUG("fetchSkuDetailFailDebug"),
    LOAD_DEFAULT_PAYWALL_KE_DEBUG("loadDefaultPaywallKeDebug"),
    /**
     * LOAD_DEFAULT_PAYWALL and LOAD_DEFAULT_LC_PAYWALL sit in the debug group, but their strings
     * contain no Debug suffix; the group heading does not change the name carried.
     */
    LOAD_DEFAULT_PAYWALL("LoadDefaultPaywall"),
    LOAD_PAYWALL_ERROR_DEBUG("LoadPaywallErrorDebug"),
    LOAD_DEFAULT_LC_PAYWALL("LoadDefaultLastChancePaywall"),
    LOAD_DEFAULT_BANNER_VIDAS("DefaultLivesBanner"),
    REFRESH_LP_VARIABLE_DEBUG("refreshLPVariableDebug"),
    LOAD_DEFAULT_PREMIUM_PROCESS("LoadDefaultPP"),
    LOAD_DEFAULT_PP_KE_DEBUG("loadDefaultPPKeDebug"),
    LOAD_PP_ERROR_DEBUG("loadPPErrorDebug"),
    FORCE_LOG_OUT_DEBUG("forceLogOutDebug"),
    IS_CREATING_PLAN_DEBUG("isCreatingPlanDebug"),
    PLAN_CODE_DEBUG("planCodeDebug"),
    DEFAULT_LIVE_EVENT_MODAL("DefaultLiveEventModal"),
    DEFAULT_MASTERCLASS_PP("DefaultMasterClassPP"),
    DEFAULT_BUNDLES_MODAL("DefaultBundlesModal"),
    BILLING_CONNECTION_ERROR_DEBUG("BillingConnectionErrorDebug"),
    /* Paywall */
    S_WELCOME_PREMIUM("S_WelcomePremium"),
    S_CHOOSE_PLAN("S_ChoosePlan"),
    S_PAYWALL_PLAY("S_Paywall_Play"),
    S_PAYWALL_PLAY_LEARN("S_Paywall_PlayLearn"),
    S_PAYWALL_LEARN("S_Paywall_Learn"),
    S_PAYWALL("S_Paywall"),
    S_PAYWALL_NOT_FOUND("S_Paywall_Not_Found"),
    S_PP_PLAY("S_PP_Play"),
    S_PP_PLAY_LEARN("S_PP_PlayLearn"),
    PAYWALL_DISMISS("PaywallDismiss"),
    PAYWALL_BACK("PaywallBack"),
    PP_DISMISS("PPDismiss"),
    PP_BACK("PPBack"),
    S_PREMIUM_PROCESS("S_PremiumProcess"),
    /* Community */
    JOIN_GROUP("JoinGroup"),
    EXIT_GROUP("ExitGroup"),
    /**
     * ReplayMessage here and ReplyMessage on REPLY_MESSAGE below differ by one letter, so they are
     * two distinct event names.
     */
    REPLAY_MESSAGE("ReplayMessage"),
    REPORT_MESSAGE("ReportMessage"),
    S_CHAT_INFO("S_ChatInfo"),
    S_JOIN_CONFIRMATION("S_JoinConfirmation"),
    JOIN_CONFIRMATION("JoinConfirmation"),
    REPORT_FEEDBACK("ReportFeedback"),
    S_EXIT_CONFIRMATION("S_ExitConfirmation"),
    EXIT_CONFIRMATION("ExitConfirmation"),
    REPLY_MESSAGE("ReplyMessage"),
    /* VIDAS CATALOG VIEW */
    S_COLLECTION_VIEW("S_CollectionView"),
    S_CATALOG("S_Catalog"),
    RECOMMENDED_COLLECTIONS("RecommendedCollections"),
    EDUCATOR_COLLECTIONS("EducatorsCollections"),
    S_COLLECTIONS("S_Collections"),
    AGE_FILTER("AgeFilter"),

    /* ACTIVITY PAGE */
    AP_WATCH_VIDEO("APPlay"),
    AP_FULLSCREEN("APFullScreen"),
    AP_SKIP_INTRO("APSkipIntro"),
    AP_MUTE("APMute"),
    DISMISS_COMMENT("DismissComment"),
    MILESTONES_VIEW("MilestonesView"),
    MILESTONES_DISMISS("MilestonesDismiss"),
    AP_PLAY_VIDEO("APPlayVideo"),
    AP_BACK("APBack"),
    AP_PAUSE("APPause"),
    AP_FINISHED_VIDEO("APFinishedVideo"),
    AP_REPLAY("APReplay"),

    S_REDEEM_OFFER("S_RedeemOffer"),
    S_COMMENT("S_Comment"),
    POST_COMMENT("PostComment"),
    AP_MATERIALS("APMaterials"),
    AP_DESCRIPTION("APDescription"),
    AP_RESOURCES("APResources"),

    /* ACTIVITY DONE */
    CUSTOM_ACT_COMPLETED("CustomActCompleted"),
    TOYS("Toys"),
    WORKSHEET("Worksheet"),
    S_ACTIVITY_DONE("S_ActivityDone"),

    /* Coaching Day Preview */
    S_COACHING_HOME("S_CoachingHome"),
    S_COACHING_DETAIL("S_CoachingDetail"),
    COACHING_DETAIL_CTA("CoachingDetailCTA"),
    COACHING_CARD_CLICK("CoachingCardClick"),

    /* Day Plan View */
    S_PLAY_DAP("S_PlayDAP"),
    S_LEARN_DAP("S_LearnDAP"),
    CUSTOM_ACT_VIEW("CustomActView"),

    /**
     * DISMISSED, SHOWN and CLICKED use single lower-case words with no feature part, unlike the
     * PascalCase names around them.
     */
    DISMISSED("dismissed"),
    SHOWN("shown"),
    CLICKED("clicked"),

    /* Rate Article */
    READ_ARTICLE("ReadArticle"),
    RATE_ARTICLE_SUBMIT("RateArticleSubmit"),
    MODAL_RATE_ARTICLE_NEGATIVE("ModalRateArticleNegative"),
    LEGAL_URL("LegalURL"),

    HOW_TO_VIDEO("HowTo"),
    WIDGET_TAPPED("WidgetTapped"),

    /* Baby Tracker */
    BABY_TRACKER_HOME("BabyTrackerHome"),
    S_BABY_TRACKER_HOME("S_BabyTrackerHome"),
    BABY_TRACKER_SHORT_CUT("BabyTrackerShortcut"),
    /**
     * TrackerCategory appears again on BABY_TRACKER_CATEGORY a few lines down. With associateBy {
     * it.eventName }, that string maps to BABY_TRACKER_CATEGORY, the later declaration.
     */
    TRACKER_CATEGORY("TrackerCategory"),
    /**
     * Entry is also the string of ENTRY near the end of the enum, so both constants produce the
     * same event name.
     */
    BABY_TRACKER_ENTRY("Entry"),
    S_BABY_TRACKER_ENTRY_LOG("S_EntryLog"),
    BABY_TRACKER_ENTRY_LOG("EntryLog"),
    BABY_TRACKER_EDIT_ENTRY_LOG("EditEntry"),
    BABY_TRACKER_DELETE_ENTRY_LOG("DeleteEntry"),
    S_BABY_TRACKER_DETAIL("S_EntryDetail"),
    BABY_TRACKER_CATEGORY("TrackerCategory"),
    /**
     * Except SetMood, each string from here through BABY_TRACKER_GRAPH_SCROLL appears again on a
     * constant in the later list: S_TRACKER_GRAPH_HOME, TRACKER_INFOGRAPHIC, TRACK_REPORT,
     * DOWNLOAD_TRACKER_REPORT, GRAPH_FILTER_VIEW and TRACKER_GRAPH_SCROLL.
     */
    S_BABY_TRACKER_GRAPH_HOME("S_TrackerGraphHome"),
    BABY_TRACKER_INFOGRAPHIC("TrackerInfographic"),
    BABY_TRACKER_REPORT("TrackerReport"),
    BABY_TRACKER_DOWNLOAD_REPORT("DownloadTrackerReport"),
    BABY_TRACKER_GRAPH_FILTER_VIEW("GraphFilterView"),
    BABY_TRACKER_SET_MOOD("SetMood"),
    BABY_TRACKER_GRAPH_SCROLL("TrackerGraphScroll"),
    COACHING_ENTRY("CoachingEntry"),
    /**
     * SEARCH_EMPTY_STATE, SEARCH_RESULTS and RESET_SEARCH repeat strings already used by the
     * CATALOG_ search constants, so either member of each pair produces the same name.
     */
    SEARCH_EMPTY_STATE("S_SearchEmptyState"),
    SEARCH_RESULTS("S_SearchResults"),
    RESET_SEARCH("ResetSearch"),
    S_BROWSE_BY_SKILL("S_BrowseBySkill"),
    BROWSE_BY_SKILL("BrowseBySkill"),
    S_BROWSE_BY_SUBJECT("S_BrowseBySubject"),
    BROWSE_BY_SUBJECT("BrowseBySubject"),
    SUBJECT_COLLECTION("SubjectCollection"),
    S_ARTICLES("S_Articles"),
    ARTICLES_COLLECTION("ArticlesCollection"),
    ARTICLES("Articles"),
    S_BROWSE_BY_INTEREST("S_BrowseByInterest"),
    INTEREST_COLLECTION("InterestCollection"),
    BROWSE_BY_INTEREST("BrowseByInterest"),
    SKILL_COLLECTION("SkillCollection"),
    S_CATALOG_ACTIVITIES("S_CatalogActivities"),
    SEARCH("Search"),
    CATALOG("Catalog"),
    S_BROWSE_BY_AGE("S_BrowseByAge"),
    AGE_COLLECTION("AgeCollection"),
    BROWSE_BY_AGE("BrowseByAge"),
    S_BROWSE_BY_EXPERT("S_BrowseByExpert"),
    BROWSE_BY_EXPERT("BrowseByExpert"),
    EXPERT_COLLECTION("ExpertCollection"),
    FAVORITES_SECTION("FavoritesSection"),
    S_FAVORITES("S_Favorites"),
    FAVORITE("Favorite"),
    S_CATALOG_MASTER_CLASS("S_CatalogMasterClass"),
    MASTER_CLASS("MasterClass"),
    BANNER_MASTER_CLASS("BannerMasterClass"),
    S_MASTER_CLASS_DETAIL("S_MasterClassDetail"),
    MASTER_CLASS_WORKBOOK("MasterClassWorkbook"),
    TRAILER("Trailer"),
    LESSON("Lesson"),
    S_LESSON_DETAIL("S_LessonDetail"),
    PAST_PLANS_SCROLL("PastPlansScroll"),
    CATALOG_CARD("CatalogCard"),
    BABY_PHASE_COLLAPSE("BabyPhasesCollapse"),
    S_MODAL_PURCHASE_BUNDLE("S_ModalPurchaseBundle"),
    CHAT("Chat"),
    S_CHAT_VIEW("S_ChatView"),
    EXAMPLE_QUESTION("ExampleQuestion"),
    WRITE_QUESTION("WriteQuestion"),
    SEND_CHAT_MESSAGE("SendChatMessage"),
    HELP_MODAL("HelpModal"),
    PREMIUM_MODAL("PremiumModal"),
    FEEDBACK_CHAT("FeedbackChat"),
    S_NEGATIVE_FEEDBACK("S_NegativeFeedback"),
    FEEDBACK_SUBMIT("FeedbackSubmit"),
    FEEDBACK_DISMISS("FeedbackDismiss"),
    CLEAR_CHAT("ClearChat"),
    S_CLEAR_CHAT("S_ClearChat"),
    CLEAR_CANCEL("ClearCancel"),
    CLEAR_CONFIRM("ClearConfirm"),
    SAVE_REPLAY("SaveReplay"),
    REPLIES_SAVED("RepliesSaved"),
    S_REPLIES_SAVED("S_RepliesSaved"),
    UNSAVE_REPLY("UnsaveReply"),
    CHAT_ERROR("ChatError"),
    TAP_DAY_SCROLL("TapDayScroll"),
    SHARE_PREGNANCY("SharePregnancy"),
    TAP_ADD_MEMBER("TAPAddMember"),
    S_PERSONALIZE_MODEL("S_PersonalizeModal"),
    S_DEFAULT_DAP("S_DefaultDAP"),
    S_LAST_DAP_VIEWED("S_LastDapViewed"),
    ACTIVITY_PLAN_VIEW_CHANGE("ActivityPlanViewChange"),
    S_ADD_MEMBER("S_AddMember"),
    ADD_MEMBER_FAMILY("AddMemberFamily"),
    ADD_MEMBER_BORN_BABY("AddMemberBornBaby"),
    ADD_MEMBER_PRENATAL("AddPregnancy"),
    S_BABY_MEASURE("S_BabyMeasure"),
    BABY_IS_BORN("BabyIsBorn"),
    S_BABY_IS_BORN("S_BabyIsBorn"),
    S_LAST_CHANCE_PAYWALL("S_LastChancePaywall"),
    AFFILIATE("Affiliate"),
    S_AFFILIATE("S_Affiliate"),
    COPY_AFFILIATE_LINK("CopyAffiliateLink"),
    GENERATE_AFFILIATE_LINK("GenerateAffiliateLink"),
    SHARE_AFFILIATE_LINK("ShareAffiliateLink"),
    AFFILIATE_LOGIN("AffiliateLogin"),
    HELP_AFFILIATE("HelpAffiliate"),
    REMINDERS("Reminders"),
    DAILY_REMINDERS("DailyReminders"),
    S_ADD_REMINDER("S_AddReminder"),
    ACTIVE_REMINDER("ActiveReminder"),
    S_REMINDER_DETAIL("S_ReminderDetail"),
    DELETE_REMINDER("DeleteReminder"),
    SUBCATEGORY("Subcategory"),
    /**
     * Second holder of S_TrackerGraphHome. Keyed by eventName, this later constant is the one a
     * last-wins map keeps.
     */
    S_TRACKER_GRAPH_HOME("S_TrackerGraphHome"),
    TRACKER_INFOGRAPHIC("TrackerInfographic"),
    TRACK_REPORT("TrackerReport"),
    DOWNLOAD_TRACKER_REPORT("DownloadTrackerReport"),
    GRAPH_FILTER_VIEW("GraphFilterView"),
    /**
     * Apart from TRACKER_GRAPH_SCROLL, the strings from here to BACKWARD are single lower-case
     * words; VIEW, DAILY and WEEKLY sit beside the graph constants.
     */
    VIEW("view"),
    DAILY("daily"),
    WEEKLY("weekly"),
    TRACKER_GRAPH_SCROLL("TrackerGraphScroll"),
    FORWARD("forward"),
    BACKWARD("backward"),
    /**
     * Uses the same string as BABY_TRACKER_ENTRY. In an associateBy map keyed on eventName, Entry
     * resolves to this constant because it is declared later.
     */
    ENTRY("Entry"),
    CALENDAR_HOME("CalendarHome"),
    S_CALENDAR_HOME("S_CalendarHome"),
    S_EVENT_DETAIL("S_EventDetail"),
    MY_EVENTS("MyEvents"),
    S_MY_EVENTS("S_MyEvents"),
    MY_PAST_EVENTS("MyPastEvents"),
    S_MY_PAST_EVENTS("S_MyPastEvents"),
    OPEN_ZOOM("OpenZoom"),
    CALENDAR_ENGAGEMENT("CalendarEngagement"),
    REMOVE_SAVED_EVENT("RemoveSavedEvent"),
    SAVE_SPOT("SaveSpot"),
    ALL_EVENTS("AllEvents"),
    EXPERT_DETAIL("ExpertDetail"),
    EVENT_RECORDING("EventRecording"),
    S_EVENT_RECORDING("S_EventRecording"),
    S_SW_PAYWALL("S_SWPaywall"),

    /* Side Menu */
    MENU_FAMILY_HOME("S_MenuFamilyHome"),
    MENU_FAMILY_DEFAULT("MenuFamilyDefault"),
    MENU_FAMILY_PROFILE("S_MenuFamilyProfile"),
    MENU_EDIT_BABY("S_MenuEditBaby"),
    MENU_CHANGE_BIRTHDAY("MenuChangeBirthday"),
    EVENT_ADD_BABY("AddBaby"),
    EVENT_MY_FAMILY("MyFamily"),
    EVENT_LEAVE_FAMILY("LeaveFamily"),
    EVENT_CHANGE_FAMILY_PROFILE("ChangeFamilyProfile"),
    EVENT_DELETE_FAMILY("DeleteFamily"),
    EVENT_MENU_CHANGE_GEST_WEEKS("MenuChangeGestWeeks"),
    EVENT_DELETE_BABY("DeleteBaby"),
    EVENT_GO_TO_BABY_PROFILE("GoToBabyProfile"),
    EVENT_S_INVITE_SENT("S_InviteSent"),
    EVENT_MENU_BABY_SAVE_CHANGES("MenuBabySaveChanges"),
    EVENT_S_MENU_EDIT_MEMBER("S_MenuEditMember"),
    EVENT_DELETE_MEMBER("DeleteMember"),
    EVENT_BABIES_LIST("BabiesList"),
    EVENT_S_BABIES_LIST("S_BabiesList"),
    EVENT_EDIT_FAM_NAME("EditFamName"),
    EVENT_RESET_PASSWORD("ResetPassword"),
    EVENT_S_RESET_PASSWORD("S_ResetPassword"),
    EVENT_FORGOT_PASSWORD("ForgotPassword"),
    EVENT_UPDATE_APP_VERSION("UpdateAppVersion"),
    EVENT_PRIVACY_POLICY("PrivacyPolicy"),
    EVENT_TERMS_AND_CONDITIONS("TermsAndConditions"),
    EVENT_GET_ACCOUNT_DATA("GetAccountData"),
    EVENT_DELETE_ACCOUNT("DeleteAccount"),
    EVENT_RESTRICT_DATA_PROCESSING("RestrictDataProcessing"),
    EVENT_PASSWORD_CODE("PasswordCode"),
    EVENT_CONFIRM_LOG_OUT("ConfirmLogOut"),
    EVENT_NOTIFICATIONS_ACTIVE("NotificationsActive"),
    LOG_OUT("LogOut"),
    SELL_DATA("SellData"),
    SELECT_LANGUAGE("SelectLanguage"),
    EVENT_MENU_PROFILE("MenuProfile"),
    /**
     * Its string matches MENU_USER_PROFILE in the Menu group, even though the constant name speaks
     * of settings, so both yield S_MenuUserProfile.
     */
    EVENT_S_SETTINGS("S_MenuUserProfile"),
    /**
     * Second use of SearchSatisfaction, which CATALOG_SEARCH_SATISFACTION also holds.
     */
    SEARCH_SATISFACTION("SearchSatisfaction"),
    RECENTLY_VIEWED("RecentlyViewed"),
    HOLIDAY("Holiday"),
    NO_MATERIAL("NoMaterial"),
    EASY_FOR_BABY("EasyForBaby"),
    CHALLENGING_BABY("ChallengingForBaby"),
    S_SUBCATEGORY("S_Subcategory"),
    OUTSTANDING("Outstanding"),
    S_OUTSTANDING("S_Outstanding"),
    RATE_LESSON("RateLesson"),
    LESSON_COMPLETED("LessonCompleted"),
    TRIGGER_FIRE("TriggerFire"),
    ADD_CUSTOM_FOOD("AddCustomFood"),
    CREATE_CUSTOM_FOOD("CreateCustomFood"),
    EDIT_CUSTOM_FOOD("EditCustomFood"),
    S_FOOD_LIST_VIEW("S_FoodListView"),
    FOOD_SEARCH("FoodSearch"),
    FOOD_LIST_CTA("FoodListCTA"),
    /**
     * Last entry, so it has the highest ordinal. Kotlin allows the trailing comma here. Adding a
     * property or function to the enum would need a semicolon after this entry, before the new
     * members.
     */
    S_STREAK("S_Streak"),
}
