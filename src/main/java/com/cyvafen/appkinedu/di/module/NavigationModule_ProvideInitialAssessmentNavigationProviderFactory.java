/*
 * Produces the IInitialAssessmentNavigator binding from an InitialAssessmentNavigator. The factory
 * is built with the module and the navigator's provider before get() is used. Each get() resolves
 * the navigator, calls the module through the static method and returns its non-null result.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.appkinedu.navigation.InitialAssessmentNavigator;
import com.cyvafen.navigation.IInitialAssessmentNavigator;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideInitialAssessmentNavigationProviderFactory implements Provider<IInitialAssessmentNavigator> {
  private final NavigationModule module;

  private final Provider<InitialAssessmentNavigator> initialAssessmentNavigatorProvider;

  public NavigationModule_ProvideInitialAssessmentNavigationProviderFactory(NavigationModule module,
      Provider<InitialAssessmentNavigator> initialAssessmentNavigatorProvider) {
    this.module = module;
    this.initialAssessmentNavigatorProvider = initialAssessmentNavigatorProvider;
  }

  @Override
  public IInitialAssessmentNavigator get() {
    return provideInitialAssessmentNavigationProvider(module, initialAssessmentNavigatorProvider.get());
  }

  public static IInitialAssessmentNavigator provideInitialAssessmentNavigationProvider(
      NavigationModule instance, InitialAssessmentNavigator initialAssessmentNavigator) {
    // Kept static so the same module call can be made with an explicit module and navigator; a
    // null return throws.
    return Preconditions.checkNotNullFromProvides(instance.provideInitialAssessmentNavigationProvider(initialAssessmentNavigator));
  }
}
