/*
 * Supplies ProgressFeatureFlags from ApplicationModule.provideProgressFeatureFlags, which takes no
 * arguments. A null result throws NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.common.experiments.ProgressFeatureFlags;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideProgressFeatureFlagsFactory implements Provider {
  private final ApplicationModule module;

  public ApplicationModule_ProvideProgressFeatureFlagsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ProgressFeatureFlags get() {
    // The module is asked again on each call, so repeated calls need not return the same object.
    return provideProgressFeatureFlags(module);
  }

  public static ProgressFeatureFlags provideProgressFeatureFlags(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProgressFeatureFlags());
  }
}
