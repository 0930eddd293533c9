/*
 * Assigns the user prefs, skill update bus and view model factory directly into a
 * SkillsMasteredFragment's fields, one static method per field, with no null checks; a repeated
 * call overwrites the earlier value.
 */
package com.cyvafen.initialassessment.milestones.masteredskills;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus;

public final class SkillsMasteredFragment_MembersInjector {
  public static void injectUserPrefs(SkillsMasteredFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectIaUpdateBus(SkillsMasteredFragment instance, SkillUpdateBus iaUpdateBus) {
    instance.iaUpdateBus = iaUpdateBus;
  }

  public static void injectViewModelFactory(SkillsMasteredFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
