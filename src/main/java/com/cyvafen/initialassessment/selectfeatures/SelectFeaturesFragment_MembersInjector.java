/*
 * Fills five fields of an existing SelectFeaturesFragment through independent static setters that
 * keep no state. The fragment receives a ViewModelProvider.Factory rather than a view model,
 * alongside its disposable container, logger, baby prefs and paywall navigation.
 */
package com.cyvafen.initialassessment.selectfeatures;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IPaywallNavigationProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SelectFeaturesFragment_MembersInjector {
  /**
   * The CompositeDisposable is stored as given. Whether it is shared with other objects depends
   * entirely on how the injected instance was provided.
   */
  public static void injectDisposable(SelectFeaturesFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectEventLogger(SelectFeaturesFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBabyPrefs(SelectFeaturesFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  /**
   * Only a factory is injected here, not a view model, so any view model the fragment uses has to
   * be built through this factory.
   */
  public static void injectViewModelFactory(SelectFeaturesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPaywallNavigationProvider(SelectFeaturesFragment instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }
}
