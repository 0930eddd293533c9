package com.cyvafen.onboarding;

/**
 * These are drawable resource IDs. The values must match the packaged resources, or images resolve
 * to the wrong drawable.
 */
public final class R$drawable {
  public static int baby_is_here = 2131230912;

  public static int baby_no_born_yet = 2131230916;

  public static int classrooms_center_logo = 2131231013;

  public static int create_classrooms_profile_select = 2131231075;

  public static int ob_classrooms_invite_decline_baby = 2131231833;

  public static int premature_single = 2131231862;

  public static int premature_twins = 2131231864;
}
