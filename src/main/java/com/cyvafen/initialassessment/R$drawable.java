package com.cyvafen.initialassessment;

/**
 * All fields are non-final statics, so their values are read at runtime and none can label a
 * switch case; compare them with if chains.
 */
public final class R$drawable {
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
