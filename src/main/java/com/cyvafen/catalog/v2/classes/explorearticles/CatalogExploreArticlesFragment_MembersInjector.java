/*
 * Sets the disposables and event logger fields of a CatalogExploreArticlesFragment through two
 * independent static setters. Each setter assigns one field with no checks, so the two can be
 * called in either order.
 */
package com.cyvafen.catalog.v2.classes.explorearticles;

import com.cyvafen.analytics.IEventLogger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatalogExploreArticlesFragment_MembersInjector {
  // Passing null stores null; a null instance throws NullPointerException.
  public static void injectDisposables(CatalogExploreArticlesFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(CatalogExploreArticlesFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
