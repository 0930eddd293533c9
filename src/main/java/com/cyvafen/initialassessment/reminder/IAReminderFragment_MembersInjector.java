/*
 * Fills the nine dependency fields of an IAReminderFragment, one static setter per field, each a
 * plain assignment with no checks. Besides the prefs, the event logger and the view model factory,
 * the fragment also receives a SchedulerProvider, a CompositeDisposable, and navigation providers
 * for the paywall and notification scheduling. The setters are independent of each other, so they
 * may run in any order. A null argument is stored as it is, and a repeated call replaces the
 * earlier value.
 */
package com.cyvafen.initialassessment.reminder;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.navigation.INotificationSchedulerNavigationProvider;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class IAReminderFragment_MembersInjector {
  public static void injectEventLogger(IAReminderFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * This fragment takes IUserPrefs, not the IUserPrefsV2 used by IAReminderSetFragment and the
   * view model factories, so whatever is bound here must implement that interface.
   */
  public static void injectUserPrefs(IAReminderFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectFamilyPrefs(IAReminderFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectClassroomsPrefs(IAReminderFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectPaywallNavigationProvider(IAReminderFragment instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }

  public static void injectSchedulerProvider(IAReminderFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectDisposables(IAReminderFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectNotificationSchedulerNavigation(IAReminderFragment instance,
      INotificationSchedulerNavigationProvider notificationSchedulerNavigation) {
    instance.notificationSchedulerNavigation = notificationSchedulerNavigation;
  }

  public static void injectViewModelFactory(IAReminderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
