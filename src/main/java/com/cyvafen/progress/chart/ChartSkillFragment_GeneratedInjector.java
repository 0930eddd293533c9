/*
 * Declares the one method that hands a ChartSkillFragment its dependencies.
 */
package com.cyvafen.progress.chart;

public interface ChartSkillFragment_GeneratedInjector {
  void injectChartSkillFragment(ChartSkillFragment chartSkillFragment);
}
