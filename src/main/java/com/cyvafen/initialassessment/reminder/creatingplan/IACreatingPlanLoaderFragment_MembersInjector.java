/*
 * Static helpers that each assign one dependency to the matching field of an
 * IACreatingPlanLoaderFragment instance. None reads or checks the instance or the value, so a null
 * value is stored as given and a null instance throws NullPointerException. The helpers share no
 * state and need no order among themselves, and each field changes only when its own helper is
 * called.
 */
package com.cyvafen.initialassessment.reminder.creatingplan;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IMainNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class IACreatingPlanLoaderFragment_MembersInjector {
  /**
   * Replaces whatever CompositeDisposable the fragment held; the previous one is neither disposed
   * nor cleared here.
   */
  public static void injectDisposables(IACreatingPlanLoaderFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * Takes an IUserPrefsV2 even though the target field is userPrefs; it writes a different field
   * from injectUserPrefsV2 below.
   */
  public static void injectUserPrefs(IACreatingPlanLoaderFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectFamilyPrefs(IACreatingPlanLoaderFragment instance,
      IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectClassroomsPrefs(IACreatingPlanLoaderFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectSchedulerProvider(IACreatingPlanLoaderFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectAdmobConfig(IACreatingPlanLoaderFragment instance,
      IAdMobConfig admobConfig) {
    instance.admobConfig = admobConfig;
  }

  public static void injectEventLogger(IACreatingPlanLoaderFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNavigator(IACreatingPlanLoaderFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMainNavProvider(IACreatingPlanLoaderFragment instance,
      IMainNavigationProvider mainNavProvider) {
    instance.mainNavProvider = mainNavProvider;
  }

  public static void injectUserExperienceHelper(IACreatingPlanLoaderFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectLeanPlumHelper(IACreatingPlanLoaderFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  /**
   * Writes the userPrefsV2 field; the same IUserPrefsV2 object may also be passed to
   * injectUserPrefs, and the two fields then refer to one object.
   */
  public static void injectUserPrefsV2(IACreatingPlanLoaderFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(IACreatingPlanLoaderFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
