/*
 * Sets the dependencies of a CatalogInterestsFragment by writing each value straight into a field
 * of the given instance, one static method per field, with no check, copy or return value, so
 * those fields must be reachable from this package.
 */
package com.cyvafen.catalog.v2.classes.browsebyinterests;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CatalogInterestsFragment_MembersInjector {
  /**
   * A second call replaces the earlier factory, and a null argument is stored unchanged, since
   * nothing here checks the value.
   */
  public static void injectViewModelFactory(CatalogInterestsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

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
