/*
 * Sets each dependency of a CatalogSearchFragment by assigning its field directly, one static
 * method per field, so those fields must be visible outside the fragment class. Each method writes
 * a separate field and checks nothing, so calls may come in any order and a null is stored as is.
 */
package com.cyvafen.catalog.explore.search;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CatalogSearchFragment_MembersInjector {
  public static void injectViewModelFactory(CatalogSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(CatalogSearchFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBabyPrefs(CatalogSearchFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectDisposables(CatalogSearchFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
