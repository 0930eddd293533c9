/*
 * Builds ConsumeLifeInteractor objects for dagger from a DapService and three preference stores,
 * each held as a Provider. It works like ClaimExtraLifeInteractor_Factory, except for the service
 * type. The constructor and create() just keep the providers, and every get() pulls one value from
 * each and hands them to newInstance, which runs the interactor constructor. No interactor is kept
 * between calls.
 */
package com.cyvafen.interactors.vidas;

import com.cyvafen.api.DapService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.data.IVidasNewExperiencePrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsumeLifeInteractor_Factory implements Factory<ConsumeLifeInteractor> {
  private final Provider<DapService> dapServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IVidasNewExperiencePrefs> experiencePrefsProvider;

  public ConsumeLifeInteractor_Factory(Provider<DapService> dapServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IVidasNewExperiencePrefs> experiencePrefsProvider) {
    this.dapServiceProvider = dapServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.experiencePrefsProvider = experiencePrefsProvider;
  }

  @Override
  public ConsumeLifeInteractor get() {
    // Values are fetched in parameter order on every call, so a provider that returns new objects
    // gives each interactor its own dependency.
    return newInstance(dapServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), experiencePrefsProvider.get());
  }

  public static ConsumeLifeInteractor_Factory create(
      Provider<DapService> dapServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IVidasNewExperiencePrefs> experiencePrefsProvider) {
    return new ConsumeLifeInteractor_Factory(dapServiceProvider, userPrefsProvider, babyPrefsProvider, experiencePrefsProvider);
  }

  public static ConsumeLifeInteractor newInstance(DapService dapService,
      IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs, IVidasNewExperiencePrefs experiencePrefs) {
    return new ConsumeLifeInteractor(dapService, userPrefs, babyPrefs, experiencePrefs);
  }
}
