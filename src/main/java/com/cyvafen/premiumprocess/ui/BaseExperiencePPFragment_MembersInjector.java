/*
 * Assigns each dependency of BaseExperiencePPFragment straight into its field, with one static
 * method per field. The methods do not depend on each other and can run in any order. Each one
 * overwrites the field with whatever value it receives, null included, so those fields must be
 * visible to this package.
 */
package com.cyvafen.premiumprocess.ui;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.IOnDemandNavigationProvider;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class BaseExperiencePPFragment_MembersInjector {
  /**
   * The disposable container is passed in rather than created, so whoever calls this decides which
   * instance the fragment holds.
   */
  public static void injectDisposables(BaseExperiencePPFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(BaseExperiencePPFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectPpNavigator(BaseExperiencePPFragment instance,
      IPremiumProcessNavigationProvider ppNavigator) {
    instance.ppNavigator = ppNavigator;
  }

  public static void injectOnDemandBillingNavigationProvider(BaseExperiencePPFragment instance,
      IOnDemandNavigationProvider onDemandBillingNavigationProvider) {
    instance.onDemandBillingNavigationProvider = onDemandBillingNavigationProvider;
  }

  public static void injectViewModelFactory(BaseExperiencePPFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
