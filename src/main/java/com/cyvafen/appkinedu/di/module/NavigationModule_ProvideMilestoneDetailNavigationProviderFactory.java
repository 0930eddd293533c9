/*
 * Dagger factory that yields the navigation-provider interface. It takes a concrete
 * MilestoneDetailNavigationProvider from its provider and passes it through the module's provides
 * method. Each get() call asks the inner provider anew, so any scoping comes from that provider or
 * the component, not from this class.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.milestonedetail.MilestoneDetailNavigationProvider;
import com.cyvafen.navigation.IMilestoneDetailNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideMilestoneDetailNavigationProviderFactory implements Factory<IMilestoneDetailNavigationProvider> {
  private final NavigationModule instance;

  private final Provider<MilestoneDetailNavigationProvider> milestoneDetailNavigationProviderProvider;

  public NavigationModule_ProvideMilestoneDetailNavigationProviderFactory(NavigationModule instance,
      Provider<MilestoneDetailNavigationProvider> milestoneDetailNavigationProviderProvider) {
    this.instance = instance;
    this.milestoneDetailNavigationProviderProvider = milestoneDetailNavigationProviderProvider;
  }

  @Override
  public IMilestoneDetailNavigationProvider get() {
    // The dependency is resolved when get() runs rather than at construction, so the graph can
    // supply it lazily.
    return provideMilestoneDetailNavigationProvider(instance, milestoneDetailNavigationProviderProvider.get());
  }

  public static IMilestoneDetailNavigationProvider provideMilestoneDetailNavigationProvider(
      NavigationModule instance,
      MilestoneDetailNavigationProvider milestoneDetailNavigationProvider) {
    // Fails with a NullPointerException if the module method returns null, since a provides method
    // may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideMilestoneDetailNavigationProvider(milestoneDetailNavigationProvider));
  }
}
