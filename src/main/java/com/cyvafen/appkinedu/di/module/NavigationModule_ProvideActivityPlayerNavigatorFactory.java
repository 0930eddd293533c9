/*
 * Turns an ActivityDetailPlayerNavigationProvider into the IActivityDetailPlayerNavigationProvider
 * binding. get() resolves the concrete navigator from its provider on every call and hands it to
 * NavigationModule.provideActivityPlayerNavigator through the static method. This class keeps no
 * cached result of its own.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.activitydetail.ActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideActivityPlayerNavigatorFactory implements Provider<IActivityDetailPlayerNavigationProvider> {
  private final NavigationModule module;

  private final Provider<ActivityDetailPlayerNavigationProvider> activityPlayerNavigatorProvider;

  public NavigationModule_ProvideActivityPlayerNavigatorFactory(NavigationModule module,
      Provider<ActivityDetailPlayerNavigationProvider> activityPlayerNavigatorProvider) {
    this.module = module;
    this.activityPlayerNavigatorProvider = activityPlayerNavigatorProvider;
  }

  @Override
  public IActivityDetailPlayerNavigationProvider get() {
    return provideActivityPlayerNavigator(module, activityPlayerNavigatorProvider.get());
  }

  public static IActivityDetailPlayerNavigationProvider provideActivityPlayerNavigator(
      NavigationModule instance,
      ActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null navigator from here.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityPlayerNavigator(activityPlayerNavigator));
  }
}
