/*
 * Writes five dependency fields of WeeklyPlanFragment, with one static method per field that takes
 * the target instance and then the value. Every method is a bare assignment that overwrites the
 * earlier value, does no null check and reads nothing else, so the calls may run in any order.
 */
package com.cyvafen.classrooms.weeklyplan;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.INavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class WeeklyPlanFragment_MembersInjector {
  public static void injectViewModelFactory(WeeklyPlanFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(WeeklyPlanFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNavigator(WeeklyPlanFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectActivityPlayerNavProvider(WeeklyPlanFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  /**
   * Only the reference is stored, so disposing this CompositeDisposable anywhere disposes whatever
   * the fragment has added to it.
   */
  public static void injectDisposables(WeeklyPlanFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
