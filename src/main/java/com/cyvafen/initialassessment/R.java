package com.cyvafen.initialassessment;

public final class R {
  public static final class array {
    /**
     * Non-final, so these are read at runtime, not inlined.
     */
    public static int ia_research_stanford = 2130903056;

    public static int ia_title_tailor_baby_plan = 2130903057;
  }

  public static final class color {
    /**
     * Non-final, so neither value can label a switch case.
     */
    public static int light_gray = 2131100037;

    public static int white = 2131100796;
  }

  /**
   * All fields are non-final statics, so their values are read at runtime and none can label a
   * switch case; compare them with if chains.
   */
  public static final class drawable {
    public static int assessment_header_background = 2131230894;

    public static int cognitive_dopamine_shot = 2131231020;

    public static int developmental_category = 2131231120;

    public static int emotional_dopamine_shot = 2131231127;

    public static int high_percentile_baby = 2131231288;

    public static int ic_blue_arrow_increase = 2131231332;

    public static int ic_blue_bulb = 2131231333;

    public static int ic_blue_dice = 2131231335;

    public static int ic_close_ia = 2131231383;

    public static int intro_modal_header_background = 2131231659;

    public static int leave_assessment_illustration = 2131231679;

    public static int linguistic_dopamine_shot = 2131231683;

    public static int low_percentile_baby = 2131231689;

    public static int physical_dopamine_shot = 2131231856;

    public static int skill_completed_mark = 2131232088;

    public static int skill_mark = 2131232093;
  }

  /**
   * Non-final statics, so they are never usable as switch case labels. Each field holds a distinct
   * value, so any one of them identifies a single view id.
   */
  public static final class id {
    public static int btnContinue = 2131362031;

    public static int btnNotYet = 2131362044;

    public static int btnSkipAll = 2131362054;

    public static int btnYes = 2131362064;

    public static int cardSkill = 2131362096;

    public static int feedbackTitle = 2131362522;

    public static int iaContainer = 2131362621;

    public static int image = 2131362645;

    public static int imgCompleted = 2131362668;

    public static int imgSkill = 2131362681;

    public static int ivBaby = 2131362732;

    public static int message = 2131362893;

    public static int middleGuideline = 2131362900;

    public static int rvSkills = 2131363160;

    public static int tabFeedback = 2131363298;

    public static int tabInitialAssessment = 2131363299;

    public static int tabInterests = 2131363300;

    public static int title = 2131363358;

    public static int topGuideline = 2131363372;

    public static int tvArea = 2131363401;

    public static int tvCardsTitle = 2131363405;

    public static int tvCurrentPage = 2131363424;

    public static int tvMilestoneDescription = 2131363471;

    public static int tvSkillName = 2131363529;

    public static int tv_loading_dots = 2131363556;

    public static int txtFeedbackMsg = 2131363571;

    public static int txtPercentile = 2131363578;

    public static int txtPreviewTitle = 2131363579;

    public static int txtSkillDescription = 2131363583;

    public static int txtSkillName = 2131363584;

    public static int txtSkillTitle = 2131363585;

    public static int txtTrackSkill = 2131363589;

    public static int vpFlashCards = 2131363636;
  }

  public static final class layout {
    /**
     * Non-final, so each layout id is read at runtime and cannot be a switch case label.
     */
    public static int activity_initial_assessment = 2131558432;

    public static int fragment_creating_plan_loader = 2131558907;

    public static int fragment_feedback = 2131558912;

    public static int fragment_flash_cards = 2131558913;

    public static int fragment_initial_assessment_home = 2131558917;

    public static int fragment_initial_assessment_preview = 2131558918;

    public static int item_feedback_skill = 2131559286;

    public static int item_flash_card = 2131559287;
  }

  public static final class string {
    /**
     * Non-final statics: they are read at runtime, not inlined, and never usable as switch case
     * labels.
     */
    public static int almost_there_dots = 2131951708;

    public static int baby_progress = 2131951834;

    public static int baby_progress_title = 2131951835;

    public static int close = 2131952352;

    public static int dopamineshot_dialog_continue = 2131952610;

    public static int dopamineshot_dialog_finish = 2131952611;

    public static int dopamineshot_dialog_finish_later = 2131952612;

    /**
     * Names ending in _format are plain ids here; nothing at this point checks what arguments they
     * expect.
     */
    public static int feedback_area_format = 2131952747;

    public static int feedback_high_percentile_msg = 2131952749;

    public static int feedback_low_percentile_msg = 2131952750;

    public static int feedback_percentile_format = 2131952751;

    public static int feedback_track_skills = 2131952754;

    public static int finish = 2131952759;

    public static int flash_cards_page_format = 2131952765;

    public static int flash_cards_title = 2131952766;

    public static int ia_area_overview = 2131952861;

    public static int ia_creating_plan_freemium_message = 2131952862;

    public static int ia_creating_plan_message_prenatal = 2131952863;

    public static int ia_creating_plan_premium_message = 2131952864;

    public static int ia_detailed_results = 2131952866;

    public static int ia_developmental_categories = 2131952867;

    public static int ia_emerging_skill = 2131952868;

    public static int ia_key_gains = 2131952869;

    public static int ia_loader_next = 2131952871;

    public static int ia_milestones_tracking = 2131952874;

    public static int ia_next_button = 2131952875;

    public static int ia_personalized_plan = 2131952878;

    public static int ia_preview_skill_description = 2131952879;

    public static int ia_preview_title = 2131952880;

    public static int ia_science_insights = 2131952883;

    public static int ia_start_assessment = 2131952884;

    public static int ia_strongest_skill = 2131952885;

    public static int leave_assessment_continue = 2131952974;

    public static int leave_assessment_description = 2131952975;

    public static int leave_assessment_save_finish = 2131952976;

    public static int leave_assessment_title = 2131952977;

    /**
     * The zero, one and many skill-count strings are three separate ids; nothing here picks among
     * them by count.
     */
    public static int many_skill_tag_skills_count = 2131953098;

    public static int one_skill_tag_skills_count = 2131953455;

    public static int previous = 2131953561;

    public static int save_and_exit = 2131953683;

    public static int skill_tag_label = 2131953745;

    public static int usual_achieved_at = 2131954006;

    public static int view_detailed_report = 2131954031;

    public static int zero_skill_tag_skills_count = 2131954127;
  }
}
