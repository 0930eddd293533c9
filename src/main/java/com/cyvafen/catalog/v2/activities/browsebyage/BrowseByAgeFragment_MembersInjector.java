/*
 * Four static setters that each put one dependency into a BrowseByAgeFragment field. They perform
 * no null checks and need no order, and a second call replaces the earlier value.
 */
package com.cyvafen.catalog.v2.activities.browsebyage;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.INavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class BrowseByAgeFragment_MembersInjector {
  /**
   * This field is named disposable in the singular, whereas the other fragments in this document
   * use disposables, so callers must use this exact name.
   */
  public static void injectDisposable(BrowseByAgeFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectEventLogger(BrowseByAgeFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNavigator(BrowseByAgeFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * navigator and navigationCatalogProvider have different types and are set by separate calls.
   * Neither setter fills the other field.
   */
  public static void injectNavigationCatalogProvider(BrowseByAgeFragment instance,
      ICatalogNavigationProvider navigationCatalogProvider) {
    instance.navigationCatalogProvider = navigationCatalogProvider;
  }
}
