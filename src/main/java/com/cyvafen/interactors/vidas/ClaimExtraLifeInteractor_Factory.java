/*
 * Builds ClaimExtraLifeInteractor objects for dagger from a BabyService and three preference
 * stores, each reached through its own Provider. The constructor and create() only store the
 * providers. Each get() asks all four for a value and passes them, in constructor order, to
 * newInstance, which calls the interactor constructor. The factory keeps no interactor, so whether
 * two get() calls share dependencies is decided by the providers and not here.
 */
package com.cyvafen.interactors.vidas;

import com.cyvafen.api.BabyService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.data.IVidasNewExperiencePrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimExtraLifeInteractor_Factory implements Factory<ClaimExtraLifeInteractor> {
  private final Provider<BabyService> serviceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IVidasNewExperiencePrefs> experiencePrefsProvider;

  public ClaimExtraLifeInteractor_Factory(Provider<BabyService> serviceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IVidasNewExperiencePrefs> experiencePrefsProvider) {
    this.serviceProvider = serviceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.experiencePrefsProvider = experiencePrefsProvider;
  }

  @Override
  public ClaimExtraLifeInteractor get() {
    // Each provider is queried here, at request time, so any failure while producing a dependency
    // comes out of this get() and not out of the constructor.
    return newInstance(serviceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), experiencePrefsProvider.get());
  }

  public static ClaimExtraLifeInteractor_Factory create(
      Provider<BabyService> serviceProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IVidasNewExperiencePrefs> experiencePrefsProvider) {
    return new ClaimExtraLifeInteractor_Factory(serviceProvider, userPrefsV2Provider, babyPrefsProvider, experiencePrefsProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the interactor directly, without
   * going through any Provider.
   */
  public static ClaimExtraLifeInteractor newInstance(BabyService service,
      IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs, IVidasNewExperiencePrefs experiencePrefs) {
    return new ClaimExtraLifeInteractor(service, userPrefsV2, babyPrefs, experiencePrefs);
  }
}
