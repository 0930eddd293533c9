package com.cyvafen.rateactivity;

public final class R {
  /**
   * These static fields are not final, so callers read them at runtime instead of inlining them.
   */
  public static final class drawable {
    public static int rate_activity_rate_button_bg_no_border = 2131231885;

    public static int rate_activity_rate_button_bg_with_border = 2131231886;
  }

  /**
   * View IDs that the binding classes look up. Renaming one in a layout without updating it here
   * makes bind throw for that view.
   */
  public static final class id {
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

  /**
   * Layout IDs, not final, so their values are read at runtime by each inflate call.
   */
  public static final class layout {
    public static int rate_activity_fragment_rate_activity_dialog = 2131559517;

    public static int rate_activity_rate_buttons_layout = 2131559518;
  }

  /**
   * String IDs, not final, so their values are read at runtime rather than fixed into callers.
   */
  public static final class string {
    public static int rate_activity_dialog_question_2 = 2131953622;

    public static int rate_custom_activity_dialog_question_1 = 2131953632;

    public static int rate_custom_activity_dialog_question_2 = 2131953633;

    public static int rate_custom_activity_dialog_title = 2131953634;
  }
}
