package com.cyvafen.affiliate;

public final class R {
  /**
   * Array resource IDs, consecutive from 2130903040 to 2130903044.
   */
  public static final class array {
    public static int affiliates_click_generate_link = 2130903040;

    public static int affiliates_commission = 2130903041;

    public static int affiliates_commission_legend = 2130903042;

    public static int affiliates_contact_us = 2130903043;

    public static int affiliates_login_here = 2130903044;
  }

  /**
   * Drawable IDs. They are not final, so they are read at runtime and cannot be switch case labels.
   */
  public static final class drawable {
    public static int babies_gift = 2131230899;

    public static int down_arrow = 2131231123;

    public static int header_background = 2131231286;

    public static int ic_bundles = 2131231347;

    public static int ic_clipboard = 2131231376;

    public static int ic_courses = 2131231391;

    public static int ic_premium_subscription = 2131231510;

    public static int mothers_babies = 2131231763;

    public static int piggy_bank = 2131231857;
  }

  /**
   * String resource IDs, consecutive from 2131951687 (affiliates_bundles) to 2131951704
   * (affiliates_win_money), 18 entries in all. The fields are not final, so callers read them at
   * runtime.
   */
  public static final class string {
    public static int affiliates_bundles = 2131951687;

    public static int affiliates_copy_clipboard = 2131951688;

    public static int affiliates_email_subject = 2131951689;

    public static int affiliates_email_to_cyvafen = 2131951690;

    public static int affiliates_faq = 2131951691;

    public static int affiliates_generate_link = 2131951692;

    public static int affiliates_individual_courses = 2131951693;

    public static int affiliates_login_dashboard = 2131951694;

    public static int affiliates_paypal_details = 2131951695;

    public static int affiliates_premium_subscription = 2131951696;

    public static int affiliates_receive_commissions = 2131951697;

    public static int affiliates_sell_as_an_affiliate = 2131951698;

    public static int affiliates_set_payment = 2131951699;

    public static int affiliates_share_on = 2131951700;

    public static int affiliates_share_online_courses = 2131951701;

    public static int affiliates_share_referral = 2131951702;

    public static int affiliates_track_my_earnings = 2131951703;

    public static int affiliates_win_money = 2131951704;
  }
}
