/*
 * Supplies an IVidasExperienceUserData by passing a concrete VidasExperienceUserData from its
 * provider to ApplicationModule.provideVidasExperienceUserData, whose result is typed as the
 * interface. A null result throws NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.appkinedu.common.VidasExperienceUserData;
import com.cyvafen.common.constants.IVidasExperienceUserData;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideVidasExperienceUserDataFactory implements Provider {
  private final ApplicationModule module;

  /**
   * Provider of the concrete VidasExperienceUserData; it is read on each get().
   */
  private final Provider<VidasExperienceUserData> vidasExperienceConstantsProvider;

  public ApplicationModule_ProvideVidasExperienceUserDataFactory(ApplicationModule module,
      Provider<VidasExperienceUserData> vidasExperienceConstantsProvider) {
    this.module = module;
    this.vidasExperienceConstantsProvider = vidasExperienceConstantsProvider;
  }

  @Override
  public IVidasExperienceUserData get() {
    // The concrete value is fetched first, then the module turns it into the interface type that
    // callers request.
    return provideVidasExperienceUserData(module, vidasExperienceConstantsProvider.get());
  }

  public static IVidasExperienceUserData provideVidasExperienceUserData(ApplicationModule instance,
      VidasExperienceUserData vidasExperienceConstants) {
    return Preconditions.checkNotNullFromProvides(instance.provideVidasExperienceUserData(vidasExperienceConstants));
  }
}
