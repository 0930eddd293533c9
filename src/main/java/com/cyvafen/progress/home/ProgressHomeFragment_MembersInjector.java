/*
 * Holds static setters that write each dependency of a ProgressHomeFragment straight into its
 * fields, one method per field, so every field they touch must be visible from this package. Each
 * setter only makes the assignment: it keeps no state, checks nothing and returns nothing, so a
 * null argument is stored as is and a repeated call replaces the earlier value. The methods do not
 * depend on each other and may run in any order.
 */
package com.cyvafen.progress.home;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.common.experiments.ProgressFeatureFlags;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.skillassessmentlist.SkillAssessmentListEventBus;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ProgressHomeFragment_MembersInjector {
  public static void injectUserExperienceHelper(ProgressHomeFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectUserPrefsV2(ProgressHomeFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectFamilyPrefs(ProgressHomeFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectBabyPrefs(ProgressHomeFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectPresenter(ProgressHomeFragment instance, ProgressHomePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The disposable container is assigned like any other field; this class never adds to, clears or
   * disposes of it.
   */
  public static void injectDisposable(ProgressHomeFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectNavigator(ProgressHomeFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The SkillUpdateBus argument lands in the field named iaUpdateBus, so the parameter type and
   * field name differ; search by the field name when tracing where the bus is used.
   */
  public static void injectIaUpdateBus(ProgressHomeFragment instance, SkillUpdateBus iaUpdateBus) {
    instance.iaUpdateBus = iaUpdateBus;
  }

  public static void injectSkillAssessmentListEventBus(ProgressHomeFragment instance,
      SkillAssessmentListEventBus skillAssessmentListEventBus) {
    instance.skillAssessmentListEventBus = skillAssessmentListEventBus;
  }

  public static void injectEventLogger(ProgressHomeFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectProgressFeatureFlags(ProgressHomeFragment instance,
      ProgressFeatureFlags progressFeatureFlags) {
    instance.progressFeatureFlags = progressFeatureFlags;
  }

  public static void injectOpenPPEventBus(ProgressHomeFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }
}
