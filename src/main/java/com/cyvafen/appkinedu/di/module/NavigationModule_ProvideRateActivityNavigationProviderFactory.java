/*
 * Produces the IRateActivityNavigationProvider binding. The module and the dependency's provider
 * come in through the constructor. get() resolves a RateActivityNavigationProvider and delegates
 * to the static method, which calls NavigationModule and returns the result after a non-null
 * check.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.navigation.IRateActivityNavigationProvider;
import com.cyvafen.rateactivity.RateActivityNavigationProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideRateActivityNavigationProviderFactory implements Provider<IRateActivityNavigationProvider> {
  private final NavigationModule module;

  private final Provider<RateActivityNavigationProvider> rateActivityNavigationProvider;

  public NavigationModule_ProvideRateActivityNavigationProviderFactory(NavigationModule module,
      Provider<RateActivityNavigationProvider> rateActivityNavigationProvider) {
    this.module = module;
    this.rateActivityNavigationProvider = rateActivityNavigationProvider;
  }

  @Override
  public IRateActivityNavigationProvider get() {
    // The dependency is resolved before the module call, so any failure in building it surfaces
    // first.
    return provideRateActivityNavigationProvider(module, rateActivityNavigationProvider.get());
  }

  public static IRateActivityNavigationProvider provideRateActivityNavigationProvider(
      NavigationModule instance,
      RateActivityNavigationProvider rateActivityNavigationProvider) {
    // Throws on a null return from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideRateActivityNavigationProvider(rateActivityNavigationProvider));
  }
}
