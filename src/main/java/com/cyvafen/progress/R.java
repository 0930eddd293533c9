package com.cyvafen.progress;

public final class R {
  /**
   * Android drawable resource IDs. Pass them to resource lookups and never do arithmetic on them.
   * They are non-final, so each use reads the field at run time rather than inlining a constant.
   */
  public static final class drawable {
      public static int baby_bear = 2131230903;
      public static int baby_growth = 2131230911;
      public static int baby_percentage = 2131230919;
      public static int baby_progress = 2131230921;
      public static int checkmarks_sheet = 2131231007;
      public static int close_button_gray = 2131231017;
      public static int deep_dive_bottom_shape = 2131231111;
      public static int deep_dive_top_shape = 2131231112;
      /**
       * Completed and pending empty states use separate drawables, which must be kept in step with
       * the matching string pairs.
       */
      public static int empty_state_completed_milestones = 2131231135;
      public static int empty_state_pending_milestones = 2131231137;
      public static int health_organization = 2131231287;
      public static int ic_arrow_expand = 2131231305;
      public static int ic_check_milestone = 2131231363;
      public static int ic_info_milestone = 2131231444;
      public static int ic_progress_summary = 2131231513;
      public static int ic_uncheck_milestone = 2131231584;
      public static int infographic_background = 2131231644;
      public static int pediatrics_academy = 2131231852;
      public static int progress_ic_error = 2131231872;
      public static int progress_cyvafen_logo = 2131231873;
      public static int skills_empty_state = 2131232099;
      public static int worry_background_bottom = 2131232207;
      public static int worry_background_top = 2131232208;
  }

  /**
   * Android string resource IDs. They are non-final static ints, so each use reads the field instead
   * of inlining a constant. Treat them as opaque handles for resource lookups.
   */
  public static final class string {
      public static int catalog_related_activities = 2131952262;
      public static int catalog_update_progress = 2131952287;
      public static int milestone_achieved_at = 2131953215;
      /**
       * Month and week, singular and plural, are separate plain string keys. These are not plural
       * resources, so the caller must choose the key by count.
       */
      public static int milestone_achieved_at_month = 2131953216;
      public static int milestone_achieved_at_months = 2131953217;
      public static int milestone_achieved_at_week = 2131953218;
      public static int milestone_achieved_at_weeks = 2131953219;
      public static int milestone_save = 2131953224;
      public static int progress_age_months = 2131953568;
      public static int progress_american_pediatrics = 2131953569;
      public static int progress_chart_example = 2131953570;
      /**
       * The four chart label keys are independent entries. Adding or removing one does not change
       * the others.
       */
      public static int progress_chart_ninety = 2131953571;
      public static int progress_chart_seventy_five = 2131953572;
      public static int progress_chart_ten = 2131953573;
      public static int progress_chart_twenty_five = 2131953574;
      public static int progress_close_button = 2131953575;
      public static int progress_complete_milestone = 2131953576;
      public static int progress_completed_milestone = 2131953577;
      public static int progress_data_source = 2131953578;
      public static int progress_date_btn_cancel = 2131953579;
      public static int progress_date_btn_done = 2131953580;
      public static int progress_development_pace = 2131953581;
      public static int progress_drastic_falls = 2131953582;
      /**
       * Each empty state has a title and message pair. The completed and pending pairs parallel the
       * two tab labels below.
       */
      public static int progress_empty_state_completed_message = 2131953583;
      public static int progress_empty_state_completed_title = 2131953584;
      public static int progress_empty_state_pending_message = 2131953585;
      public static int progress_empty_state_pending_title = 2131953586;
      public static int progress_general_reference_info = 2131953587;
      public static int progress_health_organization = 2131953588;
      public static int progress_home_header_title = 2131953589;
      public static int progress_how_to_interpret = 2131953590;
      public static int progress_identify_milestone = 2131953594;
      public static int progress_internal_research = 2131953595;
      public static int progress_interpret_results = 2131953596;
      public static int progress_milestones = 2131953597;
      public static int progress_ninety_plus = 2131953598;
      public static int progress_no_registered_skill = 2131953599;
      public static int progress_not_ready_for_skill = 2131953600;
      public static int progress_pregnancy_checklist = 2131953601;
      public static int progress_regressions = 2131953602;
      public static int progress_science_behind = 2131953603;
      public static int progress_stop_developing = 2131953604;
      public static int progress_symptoms = 2131953605;
      public static int progress_tab_completed = 2131953606;
      public static int progress_tab_pending = 2131953607;
      public static int progress_ten_to_ninety = 2131953608;
      public static int progress_up_to_ten = 2131953609;
      public static int progress_worry_title = 2131953610;
      public static int purple_banner_button = 2131953616;
      public static int purple_banner_label = 2131953617;
      /**
       * Past and future empty states for skills each have their own title and message. The current
       * sort label has no matching empty-state pair here.
       */
      public static int skills_empty_state_future_message = 2131953750;
      public static int skills_empty_state_future_title = 2131953751;
      public static int skills_empty_state_past_message = 2131953752;
      public static int skills_empty_state_past_title = 2131953753;
      public static int skills_load_more = 2131953756;
      public static int sort_skills_current_label = 2131953876;
      public static int sort_skills_future_label = 2131953877;
      public static int sort_skills_label = 2131953878;
      public static int sort_skills_past_label = 2131953879;
      public static int unlock_baby_progress = 2131953988;
  }
}
