package com.cyvafen.common;

/**
 * Inflated by CommonRemainingActivitiesDrawerBinding, whose bind needs a LinearLayout as this
 * layout's root.
 */
public final class R$layout {
  public static int common_remaining_activities_drawer = 2131558825;
}
