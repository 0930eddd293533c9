package com.cyvafen.initialassessment;

public final class R$array {
  /**
   * Non-final, so these are read at runtime, not inlined.
   */
  public static int ia_research_stanford = 2130903056;

  public static int ia_title_tailor_baby_plan = 2130903057;
}
