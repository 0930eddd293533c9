/*
 * Sets three fields of a CatalogBrowseByExpertsFragment, with one static setter per field, and
 * keeps no state of its own. Each setter writes only its own field, so the three can run in any
 * order, and calling one again replaces the value it stored before.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.ICatalogNavigationProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * These entries only silence compiler warnings and do not change what the setters do at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatalogBrowseByExpertsFragment_MembersInjector {
  // Stores the reference exactly as passed, null included; a null instance throws
  // NullPointerException on the field write.
  public static void injectDisposables(CatalogBrowseByExpertsFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(CatalogBrowseByExpertsFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectCatalogNavigationProvider(CatalogBrowseByExpertsFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }
}
