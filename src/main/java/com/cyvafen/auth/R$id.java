package com.cyvafen.auth;

/**
 * These are the view ids that the binding classes look up. When a lookup fails, bind names the id
 * it couldn't find. The fields are not final, so callers read the values at run time instead of
 * inlining them.
 */
public final class R$id {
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
