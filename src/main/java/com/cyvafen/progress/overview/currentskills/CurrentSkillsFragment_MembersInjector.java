/*
 * Static setters that write each dependency of a CurrentSkillsFragment into its fields, including
 * a ViewModelProvider.Factory rather than a built view model. Each is a single unchecked
 * assignment, independent of the others, so order does not matter and a null argument is stored as
 * given.
 */
package com.cyvafen.progress.overview.currentskills;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.common.experiments.ProgressFeatureFlags;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CurrentSkillsFragment_MembersInjector {
  public static void injectViewModelFactory(CurrentSkillsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(CurrentSkillsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBabyPrefs(CurrentSkillsFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectNavigator(CurrentSkillsFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDisposable(CurrentSkillsFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  /**
   * The SkillUpdateBus goes into the field named iaUpdateBus, so search by that field name, not
   * the type, when tracing its use.
   */
  public static void injectIaUpdateBus(CurrentSkillsFragment instance,
      SkillUpdateBus iaUpdateBus) {
    instance.iaUpdateBus = iaUpdateBus;
  }

  public static void injectProgressFeatureFlags(CurrentSkillsFragment instance,
      ProgressFeatureFlags progressFeatureFlags) {
    instance.progressFeatureFlags = progressFeatureFlags;
  }
}
