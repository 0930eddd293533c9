/*
 * Two static setters store a CompositeDisposable and an event logger in SearchFilterFragment
 * fields. They are independent of each other, unchecked, and may run in either order.
 */
package com.cyvafen.catalog.v2.searchandfilter;

import com.cyvafen.analytics.IEventLogger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SearchFilterFragment_MembersInjector {
  public static void injectDisposables(SearchFilterFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(SearchFilterFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
