package com.cyvafen.auth;

/**
 * Each field is an int resource id, not the text itself. Resolve it through Resources to get the
 * string for the current locale. The fields are not final, so callers read the ids at run time
 * instead of inlining them.
 */
public final class R$string {
  public static int auth_GOOGLE_AUTH_SERVER_USER_ID = 2131951723;

  public static int auth_error_incorrect_password = 2131951727;

  public static int auth_error_invalid_code_digit = 2131951728;

  public static int auth_error_invalid_email = 2131951729;

  public static int auth_error_invalid_email_exist = 2131951730;

  public static int auth_error_invalid_email_not_exist = 2131951731;

  public static int auth_error_invalid_pin_code = 2131951732;

  public static int auth_error_password_contain_more_4_character = 2131951733;

  public static int auth_generic_error = 2131951735;

  public static int auth_go_back = 2131951736;

  public static int auth_i_have_a_code = 2131951737;

  public static int confirm_password = 2131952424;

  public static int contact_us_body = 2131952426;

  public static int contact_us_chooser = 2131952427;

  public static int contact_us_mail = 2131952428;

  public static int contact_us_subject = 2131952430;

  public static int enter_the_code_sent_to_your_email = 2131952647;

  public static int enter_your_registered_email = 2131952648;

  public static int new_password = 2131953318;

  public static int reset_password = 2131953662;

  public static int send_email = 2131953709;

  public static int we_will_send_the_password_reset_instructions_to_your_email = 2131954049;

  public static int write_email = 2131954107;

  public static int write_your_new_password = 2131954112;
}
