/*
 * Provides IMenuNavigationProvider by passing a concrete MenuNavigationProvider through
 * NavigationModule. get() obtains the dependency and forwards it, with the stored module, to the
 * static method. That method returns the module's result only if it is non-null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.appkinedu.navigation.MenuNavigationProvider;
import com.cyvafen.navigation.IMenuNavigationProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideMenuNavigationProviderFactory implements Provider<IMenuNavigationProvider> {
  private final NavigationModule module;

  private final Provider<MenuNavigationProvider> menuNavigationProvider;

  public NavigationModule_ProvideMenuNavigationProviderFactory(NavigationModule module,
      Provider<MenuNavigationProvider> menuNavigationProvider) {
    this.module = module;
    this.menuNavigationProvider = menuNavigationProvider;
  }

  @Override
  public IMenuNavigationProvider get() {
    return provideMenuNavigationProvider(module, menuNavigationProvider.get());
  }

  public static IMenuNavigationProvider provideMenuNavigationProvider(NavigationModule instance,
      MenuNavigationProvider menuNavigationProvider) {
    // A null from provideMenuNavigationProvider throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuNavigationProvider(menuNavigationProvider));
  }
}
