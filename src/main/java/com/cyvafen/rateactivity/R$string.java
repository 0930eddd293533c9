package com.cyvafen.rateactivity;

/**
 * String IDs, not final, so their values are read at runtime rather than fixed into callers.
 */
public final class R$string {
  public static int rate_activity_dialog_question_2 = 2131953622;

  public static int rate_custom_activity_dialog_question_1 = 2131953632;

  public static int rate_custom_activity_dialog_question_2 = 2131953633;

  public static int rate_custom_activity_dialog_title = 2131953634;
}
