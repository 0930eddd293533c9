/*
 * Static setters that assign an IBabyPrefs, an IEventLogger and a GoPremiumDialogEventBus directly
 * to the fields of the same name in an UpdateMilestonesFragment. Each setter writes one field
 * without checks, so the calls can run in any order and a null is stored unchanged.
 */
package com.cyvafen.milestones.update;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogEventBus;

public final class UpdateMilestonesFragment_MembersInjector {
  public static void injectBabyPrefs(UpdateMilestonesFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectEventLogger(UpdateMilestonesFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectGoPremiumDialogEventBus(UpdateMilestonesFragment instance,
      GoPremiumDialogEventBus goPremiumDialogEventBus) {
    instance.goPremiumDialogEventBus = goPremiumDialogEventBus;
  }
}
