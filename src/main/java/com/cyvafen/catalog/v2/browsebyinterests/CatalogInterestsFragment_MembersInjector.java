/*
 * Sets four fields on a CatalogInterestsFragment, one static method per field, by direct
 * assignment without validation. The calls are independent and can come in any order. Repeating a
 * call replaces the earlier value, and null is stored as given.
 */
package com.cyvafen.catalog.v2.browsebyinterests;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds no state of its own, and the fields it writes must be visible within this package for
 * these assignments to compile.
 */
public final class CatalogInterestsFragment_MembersInjector {
  public static void injectDisposables(CatalogInterestsFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(CatalogInterestsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectCatalogCentersNavigationProvider(CatalogInterestsFragment instance,
      ICatalogNavigationProvider catalogCentersNavigationProvider) {
    instance.catalogCentersNavigationProvider = catalogCentersNavigationProvider;
  }

  public static void injectUserExperienceHelper(CatalogInterestsFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
