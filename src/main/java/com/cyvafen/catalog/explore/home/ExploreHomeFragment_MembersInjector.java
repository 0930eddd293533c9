/*
 * Fills in ExploreHomeFragment's twelve dependencies by direct field assignment, with one static
 * method per field. Each method does a single assignment with no null check, so a repeated call
 * silently replaces the earlier value. The fields must be visible to this class in the same
 * package, so they cannot be private. A field is only set once its method has run.
 */
package com.cyvafen.catalog.explore.home;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.once.Once;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds no state; the methods are independent and may be called in any order.
 */
public final class ExploreHomeFragment_MembersInjector {
  public static void injectFamilyPrefs(ExploreHomeFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectBabyPrefs(ExploreHomeFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectEventLogger(ExploreHomeFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefsV2(ExploreHomeFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectOnce(ExploreHomeFragment instance, Once once) {
    instance.once = once;
  }

  public static void injectClassroomsPrefs(ExploreHomeFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectVmFactory(ExploreHomeFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectCatalogNavigationProvider(ExploreHomeFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }

  public static void injectUserExperienceHelper(ExploreHomeFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectNavigator(ExploreHomeFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The fragment receives its CompositeDisposable from outside instead of creating one. A second
   * call swaps the reference without disposing the container it replaces.
   */
  public static void injectDisposable(ExploreHomeFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  /**
   * Like the other fields, this event bus reference is only present once this method has run.
   */
  public static void injectOpenPPEventBus(ExploreHomeFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }
}
