package com.cyvafen.deeplink;

public final class R {
  /**
   * View IDs used by this module's layouts. Each int must match the packaged resource table.
   */
  public static final class id {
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

  /**
   * Layout resource ID held as a plain int, used only by reference.
   */
  public static final class layout {
    public static int deep_link_fragment_deep_link = 2131558856;
  }

  /**
   * String resource IDs for deep link messages, resolved through getString.
   */
  public static final class string {
    public static int deep_link_subscription_activated = 2131952551;

    public static int deep_link_subscription_activation_failed = 2131952552;

    public static int deeplink_promo_btn = 2131952553;

    public static int deeplink_promo_msg = 2131952554;
  }
}
