/*
 * Binds NpsNavigationProvider as INpsNavigationProvider. get() resolves the concrete provider from
 * the stored Provider, then the static method passes it to the module and null-checks what comes
 * back.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.navigation.INpsNavigationProvider;
import com.cyvafen.nps.navigation.NpsNavigationProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideNpsNavigationProviderFactory implements Provider<INpsNavigationProvider> {
  private final NavigationModule module;

  /**
   * Supplies the concrete NpsNavigationProvider; read once per get() call.
   */
  private final Provider<NpsNavigationProvider> navigationProvider;

  public NavigationModule_ProvideNpsNavigationProviderFactory(NavigationModule module,
      Provider<NpsNavigationProvider> navigationProvider) {
    this.module = module;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public INpsNavigationProvider get() {
    return provideNpsNavigationProvider(module, navigationProvider.get());
  }

  public static INpsNavigationProvider provideNpsNavigationProvider(NavigationModule instance,
      NpsNavigationProvider npsNavigationProvider) {
    // A null module result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNpsNavigationProvider(npsNavigationProvider));
  }
}
