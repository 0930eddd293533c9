/*
 * Supplies the share-activity navigation provider to Dagger: get() pulls a
 * ShareActivityNavigationProvider from its provider, hands it to the module's provide method, and
 * returns the result as the IShareActivityNavigationProvider interface.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.navigation.IShareActivityNavigationProvider;
import com.cyvafen.shareactivity.ShareActivityNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideShareActivityNavigationProviderFactory implements Factory<IShareActivityNavigationProvider> {
  private final NavigationModule instance;

  private final Provider<ShareActivityNavigationProvider> navigationProviderProvider;

  public NavigationModule_ProvideShareActivityNavigationProviderFactory(NavigationModule instance,
      Provider<ShareActivityNavigationProvider> navigationProviderProvider) {
    this.instance = instance;
    this.navigationProviderProvider = navigationProviderProvider;
  }

  @Override
  public IShareActivityNavigationProvider get() {
    // A fresh dependency is fetched from the provider on every call before delegating to the
    // static method, so callers can reuse the same logic with an instance they already hold.
    return provideShareActivityNavigationProvider(instance, navigationProviderProvider.get());
  }

  public static IShareActivityNavigationProvider provideShareActivityNavigationProvider(
      NavigationModule instance,
      ShareActivityNavigationProvider navigationProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideShareActivityNavigationProvider(navigationProvider));
  }
}
