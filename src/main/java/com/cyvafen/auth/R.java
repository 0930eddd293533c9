package com.cyvafen.auth;

public final class R {
  /**
   * These fields are not final, so callers read the ids at run time instead of inlining them.
   */
  public static final class drawable {
    public static int first_page_image = 2131231239;

    public static int fourth_page_image = 2131231240;

    public static int second_page_image = 2131231926;

    public static int third_page_image = 2131232116;
  }

  /**
   * These are the view ids that the binding classes look up. When a lookup fails, bind names the id
   * it couldn't find. The fields are not final, so callers read the values at run time instead of
   * inlining them.
   */
  public static final class id {
    public static int babyImage = 2131361970;

    public static int btnBack = 2131362021;

    public static int btnContactUs = 2131362030;

    public static int btnForgotPassword = 2131362034;

    public static int btnGoogleLogin = 2131362037;

    public static int btnLogin = 2131362040;

    public static int btnPrivacyPolicy = 2131362046;

    public static int btnSignUpEmail = 2131362051;

    public static int btnSignUpGmail = 2131362052;

    public static int btnTermsConditions = 2131362059;

    public static int checkTerms = 2131362131;

    public static int container = 2131362286;

    public static int edEmail = 2131362418;

    public static int edPassword = 2131362419;

    public static int floatLabelLinkedEmail = 2131362549;

    public static int imgSlide = 2131362682;

    public static int legalBottomSheet = 2131362801;

    public static int pageIndicatorView = 2131363005;

    public static int pbLoading = 2131363019;

    public static int submitButton = 2131363286;

    public static int textFieldLinkedEmail = 2131363326;

    public static int tiEmail = 2131363352;

    public static int tiPassword = 2131363353;

    public static int title = 2131363358;

    public static int txtAgreeTerms = 2131363565;

    public static int txtCheckTerms = 2131363566;

    public static int vpSlides = 2131363637;
  }

  /**
   * These fields are not final, so callers read the layout ids at run time.
   */
  public static final class layout {
    public static int auth_fragment_facebook_email = 2131558441;

    public static int fragment_auth_home = 2131558901;

    public static int fragment_login = 2131558920;

    public static int fragment_sign_up_buttons = 2131558945;

    public static int fragment_sign_up_email = 2131558946;

    public static int fragment_slide = 2131558947;
  }

  /**
   * Each field is an int resource id, not the text itself. Resolve it through Resources to get the
   * string for the current locale. The fields are not final, so callers read the ids at run time
   * instead of inlining them.
   */
  public static final class string {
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
}
