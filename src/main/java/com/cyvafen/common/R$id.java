package com.cyvafen.common;

/**
 * View IDs that CommonRemainingActivitiesDrawerBinding.bind looks up. Renaming a view id in the
 * layout changes these field names too.
 */
public final class R$id {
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
