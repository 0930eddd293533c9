package com.cyvafen.initialassessment;

public final class R$string {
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
