/*
 * Static helpers assign dependencies directly into the fields of an already created
 * MilestonesFragment. The four setters are independent and can run in any order. The target fields
 * must stay visible to this package, or these assignments stop compiling.
 */
package com.cyvafen.progress.prenatal;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.IActiveSectionChangesEventBus;

public final class MilestonesFragment_MembersInjector {
  /**
   * The value is stored as given with no check, so a null argument replaces any earlier value with
   * null.
   */
  public static void injectEventLogger(MilestonesFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectViewModelFactory(MilestonesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserExperienceHelper(MilestonesFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectSectionChangesEventBus(MilestonesFragment instance,
      IActiveSectionChangesEventBus sectionChangesEventBus) {
    instance.sectionChangesEventBus = sectionChangesEventBus;
  }
}
