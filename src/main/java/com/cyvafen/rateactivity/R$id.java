package com.cyvafen.rateactivity;

/**
 * View IDs that the binding classes look up. Renaming one in a layout without updating it here
 * makes bind throw for that view.
 */
public final class R$id {
  public static int bottomMarginGuideline = 2131361998;

  public static int closeBtn = 2131362243;

  public static int content = 2131362297;

  public static int divider = 2131362389;

  public static int firstQuestion = 2131362534;

  public static int firstQuestionButtons = 2131362535;

  public static int leftMarginGuideline = 2131362796;

  public static int loadingIndicator = 2131362823;

  public static int rightMarginGuideline = 2131363123;

  public static int secondQuestion = 2131363195;

  public static int secondQuestionButtons = 2131363196;

  public static int thumbsDownBtn = 2131363347;

  public static int thumbsDownFrame = 2131363348;

  public static int thumbsUpBtn = 2131363349;

  public static int thumbsUpFrame = 2131363350;

  public static int title = 2131363358;

  public static int topMarginGuideline = 2131363373;
}
