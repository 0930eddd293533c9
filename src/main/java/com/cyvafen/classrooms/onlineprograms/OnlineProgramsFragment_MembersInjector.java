/*
 * Sets the dependencies of an OnlineProgramsFragment one field at a time. Each static method
 * writes a single value straight into a field of the given fragment, so those fields must be
 * visible from this package. The methods share no state and can be called in any order, but each
 * must run before the fragment reads the field it sets.
 */
package com.cyvafen.classrooms.onlineprograms;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.banner.IBannerAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IClassroomsNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IOnboardingNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OnlineProgramsFragment_MembersInjector {
  public static void injectViewModelFactory(OnlineProgramsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // No null check is made, and a repeated call simply overwrites the previous value; the same
    // holds for every inject method here.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(OnlineProgramsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectOnBoardingNavigationProvider(OnlineProgramsFragment instance,
      IOnboardingNavigationProvider onBoardingNavigationProvider) {
    instance.onBoardingNavigationProvider = onBoardingNavigationProvider;
  }

  public static void injectClassroomNavigationProvider(OnlineProgramsFragment instance,
      IClassroomsNavigationProvider classroomNavigationProvider) {
    instance.classroomNavigationProvider = classroomNavigationProvider;
  }

  public static void injectDisposables(OnlineProgramsFragment instance,
      CompositeDisposable disposables) {
    // The fragment keeps the CompositeDisposable instance passed in, so whoever supplies it
    // decides whether it is shared with other objects.
    instance.disposables = disposables;
  }

  public static void injectUserExperienceHelper(OnlineProgramsFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectLeanPlumHelper(OnlineProgramsFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  public static void injectNavigator(OnlineProgramsFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAdmobConfig(OnlineProgramsFragment instance,
      IAdMobConfig admobConfig) {
    // The ad config and the banner provider are stored in separate fields by separate calls, so
    // setting one leaves the other unset until its own method runs.
    instance.admobConfig = admobConfig;
  }

  public static void injectBannerAdProvider(OnlineProgramsFragment instance,
      IBannerAdProvider bannerAdProvider) {
    instance.bannerAdProvider = bannerAdProvider;
  }

  public static void injectUserPrefs(OnlineProgramsFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectBabyPrefs(OnlineProgramsFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
