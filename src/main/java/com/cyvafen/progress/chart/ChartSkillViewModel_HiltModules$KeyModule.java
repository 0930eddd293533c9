/*
 * provide() always returns true; it takes no input and keeps no state.
 */
package com.cyvafen.progress.chart;

public final class ChartSkillViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
