package com.cyvafen.paywall;

public final class R {
  /**
   * These ids are public static int but not final, so they are not compile-time constants. They
   * cannot be switch case labels, and they can be reassigned at run time.
   */
  public static final class id {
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

  /**
   * These layout ids are not final, so they are not compile-time constants.
   */
  public static final class layout {
    public static int paywall_fragment_experience = 2131559421;

    public static int paywall_fragment_home = 2131559422;

    public static int paywall_item_ke_image = 2131559425;
  }

  /**
   * Resource ids for the default paywall strings. The nby entries mirror the plain ones field for
   * field. They are not final, so they cannot be switch constants.
   */
  public static final class string {
    public static int paywall_default_aOSSku = 2131953478;

    public static int paywall_default_cta_color = 2131953479;

    public static int paywall_default_cta_promo_text = 2131953480;

    public static int paywall_default_cta_text = 2131953481;

    public static int paywall_default_img = 2131953482;

    public static int paywall_default_nby_aOSSku = 2131953483;

    public static int paywall_default_nby_cta_color = 2131953484;

    public static int paywall_default_nby_cta_promo_text = 2131953485;

    public static int paywall_default_nby_cta_text = 2131953486;

    public static int paywall_default_nby_img = 2131953487;

    public static int paywall_user_info = 2131953490;
  }
}
