package com.cyvafen.initialassessment;

public final class R$layout {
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
