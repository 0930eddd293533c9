/*
 * Supplies INavigator by resolving a Navigator, handing it to NavigationModule.provideNavigator
 * through the static helper and rejecting a null result; get() repeats this on each call.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.appkinedu.navigation.Navigator;
import com.cyvafen.navigation.INavigator;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideNavigatorFactory implements Provider<INavigator> {
  private final NavigationModule module;

  private final Provider<Navigator> navigatorProvider;

  public NavigationModule_ProvideNavigatorFactory(NavigationModule module,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public INavigator get() {
    return provideNavigator(module, navigatorProvider.get());
  }

  public static INavigator provideNavigator(NavigationModule instance, Navigator navigator) {
    // Throws when the module returns null, so INavigator consumers never see null from this
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(navigator));
  }
}
