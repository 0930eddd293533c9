/*
 * Fills the seven dependency fields of a CatalogCenterActivitiesFragment, one static method per
 * field, each storing its argument directly with no null check or validation. Besides the
 * view-model factory, the disposable container and the event logger, it supplies two event buses,
 * a player navigation provider and a scheduler provider. The methods do not depend on each other,
 * so they can run in any order, but each field stays unset until its own method is called.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CatalogCenterActivitiesFragment_MembersInjector {
  public static void injectViewModelFactory(CatalogCenterActivitiesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDisposables(CatalogCenterActivitiesFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(CatalogCenterActivitiesFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectOpenPremiumProcessEventBus(CatalogCenterActivitiesFragment instance,
      OpenPPEventBus openPremiumProcessEventBus) {
    instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
  }

  public static void injectActivityPlayerNavigator(CatalogCenterActivitiesFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  public static void injectCompletedBus(CatalogCenterActivitiesFragment instance,
      ActivityCompletedBus completedBus) {
    instance.completedBus = completedBus;
  }

  public static void injectSchedulerProvider(CatalogCenterActivitiesFragment instance,
      SchedulerProvider schedulerProvider) {
    // Overwrites any earlier scheduler provider, storing the same instance that was passed in.
    instance.schedulerProvider = schedulerProvider;
  }
}
