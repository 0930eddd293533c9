package com.cyvafen.redeemcode;

/**
 * String IDs for the redeem-code screens: a plan name for each period (week, month, semester,
 * year, lifetime), intro texts for each period, and errors for expired or invalid codes.
 */
public final class R$string {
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
