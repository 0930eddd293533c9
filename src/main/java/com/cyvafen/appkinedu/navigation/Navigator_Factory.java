/*
 * Dagger factory that builds a Navigator from a Context, an IBabyPrefs and an
 * IDeepLinkNavigationProvider, each pulled from its own Provider when get runs. The create method
 * wraps the three providers, and newInstance is the plain constructor call that get delegates to.
 */
package com.cyvafen.appkinedu.navigation;

import android.content.Context;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IDeepLinkNavigationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IDeepLinkNavigationProvider> deeplinkNavigatorProvider;

  public Navigator_Factory(Provider<Context> contextProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IDeepLinkNavigationProvider> deeplinkNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.deeplinkNavigatorProvider = deeplinkNavigatorProvider;
  }

  @Override
  public Navigator get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order, and each call to get constructs a new Navigator.
    return newInstance(contextProvider.get(), babyPrefsProvider.get(),
        deeplinkNavigatorProvider.get());
  }

  public static Navigator_Factory create(Provider<Context> contextProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IDeepLinkNavigationProvider> deeplinkNavigatorProvider) {
    return new Navigator_Factory(contextProvider, babyPrefsProvider, deeplinkNavigatorProvider);
  }

  /**
   * This lets a caller build a Navigator from ready values without going through providers.
   */
  public static Navigator newInstance(Context context, IBabyPrefs babyPrefs,
      IDeepLinkNavigationProvider deeplinkNavigator) {
    return new Navigator(context, babyPrefs, deeplinkNavigator);
  }
}
