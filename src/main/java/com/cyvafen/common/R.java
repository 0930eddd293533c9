package com.cyvafen.common;

public final class R {
  /**
   * Drawable resource IDs held as plain ints that must match the packaged resource table.
   */
  public static final class drawable {
    public static int family_member_man = 2131231230;

    public static int family_member_unisex = 2131231232;

    public static int family_member_woman = 2131231233;
  }

  /**
   * View IDs that CommonRemainingActivitiesDrawerBinding.bind looks up. Renaming a view id in the
   * layout changes these field names too.
   */
  public static final class id {
    public static int actionBtn = 2131361855;

    public static int arrowIcon = 2131361950;

    public static int dapRemainingDrawerImage = 2131362346;

    public static int desc = 2131362369;

    public static int remainingDrawerContainer = 2131363110;

    public static int remainingDrawerTitleContainer = 2131363111;

    public static int secondaryButton = 2131363197;

    public static int subTitle = 2131363284;

    public static int titleBarText = 2131363359;
  }

  /**
   * Inflated by CommonRemainingActivitiesDrawerBinding, whose bind needs a LinearLayout as this
   * layout's root.
   */
  public static final class layout {
    public static int common_remaining_activities_drawer = 2131558825;
  }

  /**
   * String resource IDs to pass to getString. These ints are not the text itself.
   */
  public static final class string {
    public static int common_action_button_accept = 2131952386;

    public static int common_action_button_cancel = 2131952387;

    public static int common_auntie = 2131952394;

    public static int common_dad = 2131952396;

    public static int common_grandma = 2131952412;

    public static int common_grandpa = 2131952413;

    public static int common_mom = 2131952414;

    public static int common_nanny = 2131952415;

    public static int common_other = 2131952417;

    public static int common_uncle = 2131952421;
  }
}
