/*
 * Static setters that place eight dependencies into a SkillHomeFragment: analytics, paywall
 * navigation, threading, a disposable container, three preference stores and a view-model factory.
 * Each method does one plain reference assignment with no null check, so the fragment holds
 * exactly the object passed in. A field keeps its prior value until its setter runs. The methods
 * are independent of one another and can run in any order.
 */
package com.cyvafen.initialassessment.skillhome;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SkillHomeFragment_MembersInjector {
  public static void injectEventLogger(SkillHomeFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectPaywallNavigationProvider(SkillHomeFragment instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }

  /**
   * The fragment gets its own SchedulerProvider here. SkillHomeViewModel_Factory separately
   * supplies one to the view model.
   */
  public static void injectSchedulerProvider(SkillHomeFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectDisposables(SkillHomeFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectFamilyPrefs(SkillHomeFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectUserPrefs(SkillHomeFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectClassroomsPrefs(SkillHomeFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectViewModelFactory(SkillHomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
