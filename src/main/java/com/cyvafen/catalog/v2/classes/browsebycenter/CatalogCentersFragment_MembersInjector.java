/*
 * Writes injected dependencies into a CatalogCentersFragment's fields: each static method takes
 * the fragment and one value and stores that value directly in one field, with no null check, so
 * calling a method again replaces the earlier reference.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.ICatalogNavigationProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CatalogCentersFragment_MembersInjector {
  public static void injectViewModelFactory(CatalogCentersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment, so the fields must be non-private and reachable from this package for
    // these writes to compile.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDisposables(CatalogCentersFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(CatalogCentersFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectCatalogCentersNavigationProvider(CatalogCentersFragment instance,
      ICatalogNavigationProvider catalogCentersNavigationProvider) {
    instance.catalogCentersNavigationProvider = catalogCentersNavigationProvider;
  }
}
