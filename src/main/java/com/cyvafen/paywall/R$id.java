package com.cyvafen.paywall;

/**
 * These ids are public static int but not final, so they are not compile-time constants. They
 * cannot be switch case labels, and they can be reassigned at run time.
 */
public final class R$id {
  public static int btnClose = 2131362029;

  public static int container = 2131362286;

  public static int imgPlayLearnCover = 2131362680;

  public static int ivLoadingView = 2131362756;

  public static int paywallImageLoader = 2131363018;

  public static int pbLoading = 2131363019;

  public static int primaryBtnPaywallKe = 2131363048;

  public static int progressBar = 2131363056;

  public static int rvPaywallKEBullets = 2131363158;

  public static int tvPromoText = 2131363499;

  public static int txtPrivacyPolicy = 2131363580;

  public static int txtRestorePurchase = 2131363581;

  public static int txtTermsConditions = 2131363587;
}
