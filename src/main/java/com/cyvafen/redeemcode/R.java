package com.cyvafen.redeemcode;

public final class R {
  /**
   * View IDs the binding classes pass to findChildViewById. They must match the IDs in the packaged
   * layouts, or bind() throws "Missing required view" or finds a different view.
   */
  public static final class id {
    public static int btnActionDefault = 0x7f0a00e1;

    public static int btnRedeemCode = 0x7f0a00ff;

    public static int btnText = 0x7f0a010c;

    public static int pgActionDefault = 0x7f0a04d1;

    public static int redeemBackToMenu = 0x7f0a0511;

    public static int redeemCodeBabyGiftCloseImage = 0x7f0a0512;

    public static int redeemCodeBabyGiftOpenImage = 0x7f0a0513;

    public static int redeemCodeBackToMenu = 0x7f0a0514;

    public static int redeemCodeConfettiCoverImage = 0x7f0a0515;

    public static int redeemCodeDayTrialValue = 0x7f0a0516;

    public static int redeemCodeDescriptionText = 0x7f0a0517;

    public static int redeemCodeInputEdit = 0x7f0a0518;

    public static int redeemCodeInputLabel = 0x7f0a0519;

    public static int redeemCodePriceText = 0x7f0a051a;

    public static int redeemCodeRedeemedPurchaseAction = 0x7f0a051d;

    public static int redeemCodeRedeemedTitle = 0x7f0a051e;

    public static int redeemCodeTypePlan = 0x7f0a051f;

    public static int redeemProgress = 0x7f0a0520;

    public static int redeem_code_imageview = 0x7f0a0521;

    public static int redeemedCodeTopBar = 0x7f0a0522;

    public static int tvRedeemCodeTitle = 0x7f0a06b2;

    public static int tvRedeemedCodeTitle = 0x7f0a06b3;

    /**
     * Both the redeem dialog binding and the redeemed binding look up this ID, each inside its own
     * root.
     */
    public static int viewTop = 0x7f0a0728;
  }

  /**
   * Layout IDs that the binding inflate() methods pass to LayoutInflater.
   */
  public static final class layout {
    public static int redeem_code_dialog_fragment_redeem = 0x7f0d0460;

    public static int redeem_code_fragment_processing_order = 0x7f0d0461;

    public static int redeem_code_fragment_redeemed = 0x7f0d0462;
  }

  /**
   * String IDs for the redeem-code screens: a plan name for each period (week, month, semester,
   * year, lifetime), intro texts for each period, and errors for expired or invalid codes.
   */
  public static final class string {
    public static int redeem_code_lifetime_subs = 0x7f1307e7;

    public static int redeem_code_month_subs = 0x7f1307e8;

    public static int redeem_code_redeem_error_expired = 0x7f1307eb;

    public static int redeem_code_redeem_error_invalid = 0x7f1307ec;

    public static int redeem_code_redeemed_action = 0x7f1307ee;

    public static int redeem_code_redeemed_freetrial_text = 0x7f1307ef;

    public static int redeem_code_redeemed_intro_text_month = 0x7f1307f0;

    public static int redeem_code_redeemed_intro_text_semester = 0x7f1307f1;

    public static int redeem_code_redeemed_intro_text_week = 0x7f1307f2;

    public static int redeem_code_redeemed_intro_text_year = 0x7f1307f3;

    public static int redeem_code_redeemed_pay_once_text = 0x7f1307f4;

    public static int redeem_code_semester_subs = 0x7f1307f6;

    public static int redeem_code_week_subs = 0x7f1307f8;

    public static int redeem_code_year_subs = 0x7f1307f9;
  }
}
