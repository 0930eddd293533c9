package com.cyvafen.appkinedu;

public final class R {
  /**
   * Color resource IDs, not ARGB values. Resolve them before drawing.
   */
  public static final class color {
    public static int colorAccent = 2131099767;

    public static int gray_footer = 2131099963;

    public static int lime_green = 2131100039;

    public static int transparent = 2131100787;

    public static int white = 2131100796;
  }

  public static final class drawable {
    public static int add_family = 2131230878;

    /**
     * The active and inactive button backgrounds are adjacent IDs, 2131231927 and 2131231928.
     */
    public static int selectable_button_active_background = 2131231927;

    public static int selectable_button_inactive_background = 2131231928;
  }

  /**
   * IDs used to look up views and items at runtime. The fields are not final, so they cannot serve
   * as switch case labels; compare them with if/else instead. Each value must match the packaged
   * resource table, or a lookup finds a different view or none.
   */
  public static final class id {
    /**
     * Values rise with the ASCII order of the names, for example actionButton 2131361856 then
     * actionContainer 2131361858. The skipped 2131361857 is an ID not in this class, so do not
     * compute one ID from another by offset.
     */
    public static int actionButton = 2131361856;

    public static int actionContainer = 2131361858;

    public static int actionCreateOwnFamily = 2131361859;

    public static int actionDefault = 2131361860;

    public static int actionDeleteFamily = 2131361861;

    public static int actionMakeDefaultFamily = 2131361869;

    public static int actionMemberCaregiver = 2131361871;

    public static int actionMemberPrimary = 2131361872;

    public static int actionNextBaby = 2131361875;

    public static int actionOption = 2131361877;

    public static int actionOwnPicture = 2131361878;

    public static int actionPicture = 2131361879;

    public static int actionPrevBaby = 2131361880;

    public static int actionRemoveMember = 2131361883;

    public static int actionUpdatePermission = 2131361889;

    /**
     * Underscore sorts after uppercase letters and before lowercase ones, so action_baby_tracker
     * (2131361890) follows actionUpdatePermission (2131361889).
     */
    public static int action_baby_tracker = 2131361890;

    public static int action_calendar = 2131361899;

    public static int action_catalog = 2131361900;

    public static int action_learn = 2131361906;

    public static int action_my_family = 2131361912;

    public static int action_my_plan = 2131361913;

    public static int action_skills = 2131361914;

    public static int activitiesArrow = 2131361919;

    public static int activitiesIcon = 2131361920;

    public static int activitiesProgress = 2131361921;

    public static int activitiesText = 2131361922;

    public static int arrowBack = 2131361947;

    public static int articleArrow = 2131361951;

    public static int articleIcon = 2131361952;

    public static int articleProgress = 2131361953;

    public static int articleText = 2131361954;

    public static int bottomNavigationView = 2131361999;

    /**
     * btnAccept (2131362016) and btn_accept (2131362065) are distinct IDs. A view declared with one
     * is not found by looking up the other.
     */
    public static int btnAccept = 2131362016;

    public static int btnActionDefault = 2131362017;

    public static int btn_accept = 2131362065;

    public static int containerAction = 2131362287;

    public static int containerActivityProgress = 2131362288;

    public static int containerArticleProgress = 2131362290;

    public static int containerMemberPrimary = 2131362293;

    public static int containerMilestoneProgress = 2131362294;

    public static int containerPermission = 2131362295;

    public static int containerProgressStats = 2131362296;

    public static int content = 2131362297;

    public static int editButton = 2131362422;

    public static int editLastName = 2131362426;

    public static int editNameFamily = 2131362427;

    public static int editPermissions = 2131362428;

    public static int familyOwnDataContainer = 2131362517;

    public static int flBabiesContainer = 2131362545;

    public static int imgCloseIcon = 2131362667;

    public static int imgIcoPlus = 2131362673;

    public static int imgMember = 2131362678;

    public static int ivActionEmail = 2131362727;

    public static int ivBabyAwesome = 2131362733;

    public static int ivBabyWeird = 2131362735;

    public static int ivDefaultBabyWatch = 2131362745;

    public static int ivFamilyOwnPicture = 2131362747;

    public static int ivFamilyPicture = 2131362748;

    public static int ivIconCamera = 2131362749;

    public static int ivIconOwnCamera = 2131362750;

    public static int labelAction = 2131362781;

    public static int llCurrentBabyDescContainer = 2131362817;

    public static int llyDefaultActionBtn = 2131362821;

    public static int lowerableBannerContainer = 2131362835;

    public static int milestoneArrow = 2131362901;

    public static int milestoneIcon = 2131362902;

    public static int milestoneProgress = 2131362903;

    public static int milestoneText = 2131362904;

    public static int pgActionDefault = 2131363025;

    public static int pgbListFamilies = 2131363027;

    public static int pgbListMemberships = 2131363028;

    public static int profilePhoto = 2131363052;

    public static int rvActComplete = 2131363139;

    public static int rvArticles = 2131363142;

    public static int rvBabiesStats = 2131363144;

    public static int rvFamilies = 2131363150;

    public static int rvMilestone = 2131363156;

    public static int rvSelectFamily = 2131363159;

    public static int sprCreateFamOwn = 2131363259;

    public static int subtitle = 2131363288;

    public static int textContainer = 2131363324;

    public static int title = 2131363358;

    public static int toolbar = 2131363368;

    public static int toolbarCreateFamOwn = 2131363369;

    public static int tvAchievedBaby = 2131363393;

    public static int tvActionMembersText = 2131363395;

    public static int tvActivityDaysPlan = 2131363396;

    public static int tvAddFamilyMember = 2131363398;

    public static int tvDefaultArrow1 = 2131363426;

    public static int tvDefaultArrow2 = 2131363427;

    public static int tvDefaultDecline = 2131363428;

    public static int tvDefaultDescription = 2131363429;

    public static int tvDefaultDescription2 = 2131363430;

    public static int tvDefaultFamily = 2131363431;

    public static int tvDefaultQuestion = 2131363432;

    public static int tvDefaultTitle = 2131363433;

    public static int tvDescRole = 2131363435;

    public static int tvFamilyMemberText = 2131363440;

    public static int tvFamilyName = 2131363441;

    public static int tvFamilyOwnDesc = 2131363442;

    public static int tvGreatTextSuccess = 2131363446;

    public static int tvHaveNoFamily = 2131363447;

    public static int tvLastNameText = 2131363461;

    public static int tvListFamilyTitle = 2131363463;

    public static int tvMemberBullerCaregiver = 2131363464;

    public static int tvMemberPermissionTitle = 2131363465;

    public static int tvNameFamily = 2131363475;

    public static int tvNameMember = 2131363476;

    public static int tvNameText = 2131363477;

    public static int tvOtherFamily = 2131363479;

    public static int tvPremiumAccountCondition = 2131363495;

    public static int tvRoleText = 2131363511;

    public static int tvSelectFamilyDesc = 2131363518;

    public static int tvSelectFamilyTitle = 2131363519;

    public static int tvSuccessFamilyDesc = 2131363534;

    public static int tvTitleWeird = 2131363544;

    public static int tvUserRole = 2131363547;

    public static int tvWeirdDesc = 2131363549;

    public static int userName = 2131363606;

    public static int userRelationship = 2131363607;

    public static int viewProgActComp = 2131363621;

    public static int viewProgArticle = 2131363622;

    public static int viewProgMilestone = 2131363623;

    /**
     * Each widget_*_detail ID is followed two values later by its _timestamp ID, for example diapers
     * 2131363643 and 2131363645, and sleep 2131363659 and 2131363661. The ID between them is not in
     * this class.
     */
    public static int widget_baby_name = 2131363642;

    public static int widget_diapers_detail = 2131363643;

    public static int widget_diapers_timestamp = 2131363645;

    public static int widget_empty_root = 2131363648;

    public static int widget_feed_detail = 2131363649;

    public static int widget_feed_timestamp = 2131363651;

    public static int widget_growth_detail = 2131363652;

    public static int widget_growth_timestamp = 2131363654;

    public static int widget_pump_detail = 2131363655;

    public static int widget_pump_timestamp = 2131363657;

    public static int widget_root = 2131363658;

    public static int widget_sleep_detail = 2131363659;

    public static int widget_sleep_timestamp = 2131363661;

    public static int widget_solids_detail = 2131363662;

    public static int widget_solids_timestamp = 2131363664;
  }

  /**
   * Layout resource IDs passed when inflating. The fields are not final, so values are read at
   * runtime. Each must match the packaged table, for example activity_dap = 2131558430.
   */
  public static final class layout {
    public static int activity_dap = 2131558430;

    public static int activity_pending_invite = 2131558436;

    public static int dialog_fragment_menu_v2_member_permissions = 2131558878;

    public static int fragment_default_family_success = 2131558908;

    public static int fragment_member_stats = 2131558922;

    public static int fragment_menu_v2_create_own_family = 2131558924;

    public static int fragment_menu_v2_detail_family = 2131558925;

    public static int fragment_menu_v2_list_families = 2131558928;

    public static int fragment_menu_v2_select_default_family = 2131558929;

    public static int fragment_menu_v2_weird_case = 2131558930;

    public static int fragment_native_purchase = 2131558931;

    public static int fragment_pending_invite_def_fam = 2131558938;

    public static int item_card_add_member = 2131559282;

    public static int item_label_out_family = 2131559290;

    public static int item_menu_v2_family = 2131559298;

    public static int item_menu_v2_member_detail = 2131559300;

    public static int item_menu_v2_member_stats_baby_name = 2131559301;

    public static int item_menu_v2_member_stats_progress_desc = 2131559302;

    public static int cyvafen_spinner_item = 2131559309;

    /**
     * widget_baby_tracker and widget_baby_tracker_empty are separate layouts with adjacent IDs,
     * 2131560028 and 2131560029.
     */
    public static int widget_baby_tracker = 2131560028;

    public static int widget_baby_tracker_empty = 2131560029;
  }

  /**
   * String resource IDs, not text. Resolve them through Resources before display. The fields are not
   * final, so they cannot be switch case labels.
   */
  public static final class string {
    /**
     * None of these values repeats one in com.cyvafen.affiliate.R.string. For example, accept
     * (2131951644) lies below affiliates_bundles (2131951687).
     */
    public static int accept = 2131951644;

    public static int achieved_baby_stats = 2131951648;

    public static int action_delete_family = 2131951649;

    public static int action_leave_family = 2131951651;

    public static int action_nevermind = 2131951652;

    public static int baby_tracker = 2131951858;

    public static int cancel = 2131952184;

    /**
     * Named continue_ because continue is a Java keyword and cannot be a field name.
     */
    public static int continue_ = 2131952432;

    public static int create_my_own_family = 2131952439;

    public static int decline = 2131952549;

    public static int delete_own_family_body_option1 = 2131952576;

    public static int delete_own_family_body_option2 = 2131952577;

    public static int delete_own_family_body_option3 = 2131952578;

    public static int delete_own_family_positive_text = 2131952579;

    public static int delete_own_family_title = 2131952580;

    public static int dialog_permission_change_permissions = 2131952585;

    public static int dialog_permission_tittle = 2131952587;

    public static int family_pName = 2131952738;

    public static int i_choose_this_family = 2131952855;

    public static int ia_notification_content = 2131952876;

    public static int ia_notification_title = 2131952877;

    /**
     * Each learn_user pair lists the description before the title: first 2131952965/2131952966,
     * second 2131952969/2131952970, third 2131952971/2131952972. The channel description and name
     * sit between the first and second pairs, so adding an offset to the first pair's IDs does not
     * reach the second.
     */
    public static int learn_user_first_notification_description = 2131952965;

    public static int learn_user_first_notification_title = 2131952966;

    public static int learn_user_notification_channel_description = 2131952967;

    public static int learn_user_notification_channel_name = 2131952968;

    public static int learn_user_second_notification_description = 2131952969;

    public static int learn_user_second_notification_title = 2131952970;

    public static int learn_user_third_notification_description = 2131952971;

    public static int learn_user_third_notification_title = 2131952972;

    public static int leave_family_body_text_option_2 = 2131952978;

    public static int leave_family_body_text_option_3 = 2131952979;

    public static int leave_family_positive_text = 2131952980;

    public static int leave_family_title_text = 2131952981;

    public static int library = 2131952986;

    public static int live_classes = 2131952990;

    public static int make_default_family_body = 2131953088;

    public static int make_default_family_positive_text = 2131953089;

    public static int make_default_family_success_message = 2131953090;

    public static int make_default_family_title = 2131953091;

    public static int member_delete_dialog_description = 2131953125;

    public static int member_delete_dialog_positive_action = 2131953126;

    public static int member_delete_dialog_title = 2131953127;

    public static int my_families = 2131953307;

    public static int my_plan = 2131953309;

    public static int no_thanks = 2131953338;

    public static int pending = 2131953491;

    public static int pending_invite_default_desc1_famName = 2131953493;

    public static int pending_invite_primary_caregiver = 2131953496;

    public static int pending_invite_secondary_caregiver = 2131953497;

    public static int progress = 2131953567;

    public static int retry = 2131953667;

    public static int selected_family_success = 2131953707;

    public static int stats_activity = 2131953894;

    public static int stats_article = 2131953895;

    public static int stats_days_plan_baby = 2131953896;

    public static int stats_milestone = 2131953897;

    public static int stats_toolbar_title = 2131953898;

    public static int sure_thing = 2131953921;

    public static int we_want_know_more = 2131954048;

    public static int widget_at = 2131954067;

    public static int widget_baby_tracker_default_title = 2131954068;

    public static int widget_bottlefed = 2131954070;

    public static int widget_breastfed = 2131954071;

    public static int widget_diaper_mixed = 2131954073;

    public static int widget_diaper_pee = 2131954074;

    public static int widget_diaper_poop = 2131954075;

    public static int widget_growth_height = 2131954079;

    public static int widget_growth_weight = 2131954080;

    public static int widget_no_data = 2131954083;

    public static int widget_wake_window = 2131954105;
  }
}
