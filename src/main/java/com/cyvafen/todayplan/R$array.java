package com.cyvafen.todayplan;

public final class R$array {

  /**
   * Array ids are static but not final, so they can't be used as switch case labels.
   */
  public static int chat_gpt_feedback_options = 2130903051;

  public static int chat_gpt_tooltip_bullets = 2130903052;

  public R$array() {
  }
}
