package com.cyvafen.deeplink;

/**
 * View IDs used by this module's layouts. Each int must match the packaged resource table.
 */
public final class R$id {
  public static int action_button = 2131361898;

  public static int btnActionDefault = 2131362017;

  public static int btnText = 2131362060;

  public static int deepLinkActionBtnContainer = 2131362358;

  public static int deepLinkHeaderImage = 2131362359;

  public static int deepLinkPricesLoader = 2131362360;

  public static int deepLinkPromoMsg = 2131362361;

  public static int deepLinkPromoTitle = 2131362362;

  public static int pgActionDefault = 2131363025;

  public static int promoArrowBack = 2131363063;
}
