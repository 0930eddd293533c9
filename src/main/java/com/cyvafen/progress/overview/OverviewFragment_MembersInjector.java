/*
 * Assigns each dependency of an OverviewFragment directly to its field through one static method
 * per field, so those fields must be reachable from this package. No method reads another's field
 * or checks its argument, so the calls can run in any order, null is stored as given and a second
 * call overwrites the first.
 */
package com.cyvafen.progress.overview;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.common.experiments.ProgressFeatureFlags;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class OverviewFragment_MembersInjector {
  /**
   * Only the ViewModelProvider.Factory is stored; no view model is created by this class.
   */
  public static void injectViewModelFactory(OverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(OverviewFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefsV2(OverviewFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectFamilyPrefs(OverviewFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectBabyPrefs(OverviewFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectNavigator(OverviewFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectIaUpdateBus(OverviewFragment instance, SkillUpdateBus iaUpdateBus) {
    instance.iaUpdateBus = iaUpdateBus;
  }

  /**
   * The two CompositeDisposable setters target separate fields, onResumeDisposable and
   * onCreateViewDisposable; passing a disposable to the wrong one still compiles because both
   * share a type, so keep each call matched to its field name.
   */
  public static void injectOnResumeDisposable(OverviewFragment instance,
      CompositeDisposable onResumeDisposable) {
    instance.onResumeDisposable = onResumeDisposable;
  }

  public static void injectOnCreateViewDisposable(OverviewFragment instance,
      CompositeDisposable onCreateViewDisposable) {
    instance.onCreateViewDisposable = onCreateViewDisposable;
  }

  public static void injectProgressFeatureFlags(OverviewFragment instance,
      ProgressFeatureFlags progressFeatureFlags) {
    instance.progressFeatureFlags = progressFeatureFlags;
  }

  public static void injectUserExperienceHelper(OverviewFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectOpenPPEventBus(OverviewFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }
}
