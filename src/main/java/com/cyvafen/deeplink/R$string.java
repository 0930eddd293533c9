package com.cyvafen.deeplink;

/**
 * String resource IDs for deep link messages, resolved through getString.
 */
public final class R$string {
  public static int deep_link_subscription_activated = 2131952551;

  public static int deep_link_subscription_activation_failed = 2131952552;

  public static int deeplink_promo_btn = 2131952553;

  public static int deeplink_promo_msg = 2131952554;
}
