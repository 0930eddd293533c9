/*
 * Binds ErrorScreenNavigationProvider as IErrorScreenNavigationProvider for injection. A call to
 * get() resolves the concrete provider and passes it, with the stored NavigationModule, to the
 * static helper. It returns the module's value after a null check.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.appkinedu.navigation.ErrorScreenNavigationProvider;
import com.cyvafen.navigation.IErrorScreenNavigationProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideErrorScreenNavigationProviderFactory implements Provider<IErrorScreenNavigationProvider> {
  private final NavigationModule module;

  /**
   * Queried anew on each get(); this factory holds no instance of its own.
   */
  private final Provider<ErrorScreenNavigationProvider> errorScreenNavigationProvider;

  public NavigationModule_ProvideErrorScreenNavigationProviderFactory(NavigationModule module,
      Provider<ErrorScreenNavigationProvider> errorScreenNavigationProvider) {
    this.module = module;
    this.errorScreenNavigationProvider = errorScreenNavigationProvider;
  }

  @Override
  public IErrorScreenNavigationProvider get() {
    return provideErrorScreenNavigationProvider(module, errorScreenNavigationProvider.get());
  }

  public static IErrorScreenNavigationProvider provideErrorScreenNavigationProvider(
      NavigationModule instance, ErrorScreenNavigationProvider errorScreenNavigationProvider) {
    // Throws rather than returning null if the module produces nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorScreenNavigationProvider(errorScreenNavigationProvider));
  }
}
