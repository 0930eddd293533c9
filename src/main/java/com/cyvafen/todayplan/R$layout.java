package com.cyvafen.todayplan;

/**
 * Layout ids are non-final statics, so they are read at run time and never inlined.
 */
public final class R$layout {

  public static int dap_activity_dopamine = 2131558850;

  public static int dap_activity_dopamine_trophy = 2131558851;

  public static int dap_fragment_dap_mark_activity = 2131558852;

  public static int dap_fragment_vidas_dopamine = 2131558853;

  public static int item_card_milestone = 2131559283;

  public R$layout() {
  }
}
