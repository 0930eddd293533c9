/*
 * Adapts an AffiliatesNavigationProvider to the IAffiliatesNavigationProvider interface for the
 * Dagger graph. Each get() first pulls the dependency from the wrapped provider, then passes it to
 * the module's bind method through the static helper. That helper can also be called directly,
 * without a factory instance.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.affiliate.AffiliatesNavigationProvider;
import com.cyvafen.navigation.IAffiliatesNavigationProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_BindAffiliatesNavigationProviderFactory implements Provider<IAffiliatesNavigationProvider> {
  private final NavigationModule module;

  private final Provider<AffiliatesNavigationProvider> affiliatesNavigationProvider;

  public NavigationModule_BindAffiliatesNavigationProviderFactory(NavigationModule module,
      Provider<AffiliatesNavigationProvider> affiliatesNavigationProvider) {
    this.module = module;
    this.affiliatesNavigationProvider = affiliatesNavigationProvider;
  }

  @Override
  public IAffiliatesNavigationProvider get() {
    return bindAffiliatesNavigationProvider(module, affiliatesNavigationProvider.get());
  }

  public static IAffiliatesNavigationProvider bindAffiliatesNavigationProvider(NavigationModule instance,
      AffiliatesNavigationProvider affiliatesNavigationProvider) {
    // A null return from the module throws instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.bindAffiliatesNavigationProvider(affiliatesNavigationProvider));
  }
}
