/*
 * Sets three fields of a MasterClassesFragment from outside the class, with one static method per
 * field. Each method overwrites its field with the value given, null included. The fields must be
 * visible within this package for these assignments to compile.
 */
package com.cyvafen.catalog.v2.masterclasses;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class MasterClassesFragment_MembersInjector {
  public static void injectViewModelFactory(MasterClassesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(MasterClassesFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserExperienceHelper(MasterClassesFragment instance,
                                                UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
