/*
 * Writes an IEventLogger or an UpdateChartMilestonesEventBus into the matching field of a
 * SkillMilestonesFragment. The two methods are independent and check nothing, and a repeat call
 * replaces the earlier value.
 */
package com.cyvafen.progress.milestones;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilitiesandroid.eventbus.UpdateChartMilestonesEventBus;

public final class SkillMilestonesFragment_MembersInjector {
  public static void injectEventLogger(SkillMilestonesFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUpdateChartMilestonesEventBus(SkillMilestonesFragment instance,
      UpdateChartMilestonesEventBus updateChartMilestonesEventBus) {
    instance.updateChartMilestonesEventBus = updateChartMilestonesEventBus;
  }
}
