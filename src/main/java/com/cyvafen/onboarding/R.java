package com.cyvafen.onboarding;

public final class R {
  /**
   * These are array resource IDs. Code that pairs ob_member_role with ob_member_role_ids by index
   * needs arrays of equal length.
   */
  public static final class array {
    public static int ob_member_role = 2130903062;

    public static int ob_member_role_ids = 2130903063;
  }

  /**
   * These are drawable resource IDs. The values must match the packaged resources, or images resolve
   * to the wrong drawable.
   */
  public static final class drawable {
    public static int baby_is_here = 2131230912;

    public static int baby_no_born_yet = 2131230916;

    public static int classrooms_center_logo = 2131231013;

    public static int create_classrooms_profile_select = 2131231075;

    public static int ob_classrooms_invite_decline_baby = 2131231833;

    public static int premature_single = 2131231862;

    public static int premature_twins = 2131231864;
  }

  /**
   * These are view ID constants. A value that differs from the packaged ID makes lookups return a
   * different view, or none.
   */
  public static final class id {
    public static int btnAccept = 2131362016;

    public static int btnClassroomsByCodeNoLink = 2131362025;

    public static int btnClassroomsByCodeValidate = 2131362026;

    public static int btnClassroomsJoinByCode = 2131362027;

    public static int btnClassroomsJoinByCodeEdit = 2131362028;

    /**
     * There are four numbered containers, matching the four numbered ob_class_invitation_bullet
     * strings. Adding a fifth bullet needs both a fifth ID and fifth strings.
     */
    public static int bulletContainer1 = 2131362077;

    public static int bulletContainer2 = 2131362078;

    public static int bulletContainer3 = 2131362079;

    public static int bulletContainer4 = 2131362080;

    public static int bullets = 2131362081;

    /**
     * The two progress IDs are distinct, so showing one never toggles the other.
     */
    public static int classroomsByCodeProgress = 2131362235;

    public static int classroomsJoinByCodeProgress = 2131362236;

    public static int content = 2131362297;

    public static int etClassroomsByCodeInputId = 2131362459;

    public static int imageView = 2131362647;

    public static int ivClassroomsByCodeImg = 2131362740;

    public static int progressBar = 2131363056;

    public static int retryBtn = 2131363119;

    public static int subtitle = 2131363288;

    public static int tiClassroomsByCodeInput = 2131363351;

    public static int tvAccessInsights = 2131363389;

    public static int tvAccessPersonalized = 2131363390;

    public static int tvAccessTracking = 2131363391;

    public static int tvAccessUpdates = 2131363392;

    public static int tvClassroomsByCodeBabyName = 2131363411;

    public static int tvClassroomsByCodeCenterName = 2131363412;

    public static int tvClassroomsByCodeGroupName = 2131363413;

    public static int tvClassroomsByCodeInfo = 2131363414;

    public static int tvClassroomsByCodeMsg = 2131363415;

    public static int tvClassroomsByCodeTitle = 2131363416;

    public static int tvClassroomsJoinByCodeTitle = 2131363417;

    public static int tvInvitationTitle = 2131363451;

    public static int tvNotRecognize = 2131363478;
  }

  /**
   * These are layout resource IDs. Each must match the packaged layout, or inflation picks a
   * different layout.
   */
  public static final class layout {
    public static int classrooms_invite_layout = 2131558742;

    public static int fragment_classrooms_invite_by_code = 2131558903;

    public static int fragment_confirm_join_by_code = 2131558904;

    public static int fragment_create_family = 2131558905;

    public static int fragment_get_pending_invites = 2131558914;
  }

  /**
   * These are string resource IDs. The fields are non-final statics, so reassigning one redirects
   * every later lookup.
   */
  public static final class string {
    public static int add_new_baby_shortcut_baby = 2131951682;

    public static int add_new_baby_shortcut_nby = 2131951683;

    public static int add_new_baby_title = 2131951684;

    /**
     * The bullets form a four-by-three grid: numbers 1 to 4, each with basic, plus and twins
     * variants. A new bullet number needs all three variants, or one variant has no text.
     */
    public static int ob_class_invitation_bullet_1_basic = 2131953358;

    public static int ob_class_invitation_bullet_1_plus = 2131953359;

    public static int ob_class_invitation_bullet_1_twins = 2131953360;

    public static int ob_class_invitation_bullet_2_basic = 2131953361;

    public static int ob_class_invitation_bullet_2_plus = 2131953362;

    public static int ob_class_invitation_bullet_2_twins = 2131953363;

    public static int ob_class_invitation_bullet_3_basic = 2131953364;

    public static int ob_class_invitation_bullet_3_plus = 2131953365;

    public static int ob_class_invitation_bullet_3_twins = 2131953366;

    public static int ob_class_invitation_bullet_4_basic = 2131953367;

    public static int ob_class_invitation_bullet_4_plus = 2131953368;

    public static int ob_class_invitation_bullet_4_twins = 2131953369;

    /**
     * These four entries (title, body, positive, negative) together make up the text of one
     * confirmation dialog.
     */
    public static int ob_class_invitation_confirmation_dialog_body = 2131953370;

    public static int ob_class_invitation_confirmation_dialog_negative = 2131953371;

    public static int ob_class_invitation_confirmation_dialog_positive = 2131953372;

    public static int ob_class_invitation_confirmation_dialog_title = 2131953373;

    public static int ob_class_invitation_title = 2131953375;

    public static int ob_create_baby_expected_due_date = 2131953376;

    public static int ob_create_baby_have_twins_negative = 2131953377;

    public static int ob_create_baby_have_twins_positive = 2131953378;

    public static int ob_create_baby_profile_baby_birthday = 2131953379;

    /**
     * First-baby and second-baby strings are separate entries. The twins flow needs both the "is"
     * and the "write" forms for each baby.
     */
    public static int ob_create_baby_profile_baby_name_is = 2131953380;

    public static int ob_create_baby_profile_second_baby_name_is = 2131953381;

    public static int ob_create_baby_profile_wog = 2131953382;

    public static int ob_create_baby_profile_write_first_baby_name_is = 2131953383;

    public static int ob_create_baby_profile_write_second_baby_name_is = 2131953384;

    public static int ob_create_classrooms_by_code = 2131953385;

    public static int ob_create_classrooms_by_code_msg = 2131953386;

    public static int ob_create_classrooms_invalid_code_error = 2131953389;

    public static int ob_create_classrooms_invalid_code_error_info = 2131953390;

    public static int ob_create_classrooms_join_by_code_baby_name = 2131953391;

    public static int ob_create_classrooms_join_by_code_center = 2131953392;

    public static int ob_create_classrooms_join_by_code_group = 2131953393;

    public static int ob_create_profile_baby_limit_reached = 2131953400;

    public static int ob_create_profile_boy = 2131953402;

    public static int ob_create_profile_continue = 2131953403;

    public static int ob_create_profile_future_birthday = 2131953404;

    public static int ob_create_profile_girl = 2131953405;

    public static int ob_create_profile_undefined = 2131953407;

    public static int ob_create_user_my_surname_is = 2131953411;

    public static int ob_create_user_profile_baby_is = 2131953412;

    public static int ob_create_user_profile_first_baby_is_a = 2131953414;

    public static int ob_create_user_profile_first_name = 2131953415;

    public static int ob_create_user_profile_im_a = 2131953416;

    public static int ob_create_user_profile_my_baby_is_here = 2131953417;

    public static int ob_create_user_profile_my_baby_is_on_the_way = 2131953418;

    public static int ob_create_user_profile_second_baby_is_a = 2131953419;

    public static int ob_create_user_profile_title = 2131953421;

    public static int ob_create_user_write_your_name = 2131953422;

    public static int ob_create_user_write_your_surname = 2131953423;

    public static int ob_finish = 2131953427;

    /**
     * One month and many months use distinct entries, ob_one_month and ob_x_months, rather than one
     * shared string.
     */
    public static int ob_one_month = 2131953432;

    /**
     * The premature strings come in single and twins pairs for the calculation text and the title.
     * The footers are named differently: premature_footer and ob_premature_footer_twins.
     */
    public static int ob_premature_calc_dev_age = 2131953433;

    public static int ob_premature_calc_dev_age_twins = 2131953434;

    public static int ob_premature_footer_twins = 2131953435;

    public static int ob_premature_title = 2131953436;

    public static int ob_premature_title_twins = 2131953437;

    public static int ob_x_months = 2131953439;

    public static int premature_footer = 2131953557;
  }
}
