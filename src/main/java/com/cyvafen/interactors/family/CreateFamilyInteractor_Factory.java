/*
 * Creates CreateFamilyInteractor objects from two Providers, one for FamilyService and one for
 * IUserPrefsV2. create() and the constructor only store the Providers. Each get() resolves both
 * and passes them to newInstance, which calls the interactor constructor and can also take
 * ready-made instances.
 */
package com.cyvafen.interactors.family;

import com.cyvafen.api.FamilyService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CreateFamilyInteractor_Factory implements Factory<CreateFamilyInteractor> {
  private final Provider<FamilyService> familyServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  public CreateFamilyInteractor_Factory(Provider<FamilyService> familyServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    this.familyServiceProvider = familyServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public CreateFamilyInteractor get() {
    // Arguments follow the constructor's order, service first and preferences second, and their
    // distinct types let the compiler reject a swap.
    return newInstance(familyServiceProvider.get(), userPrefsProvider.get());
  }

  public static CreateFamilyInteractor_Factory create(
      Provider<FamilyService> familyServiceProvider, Provider<IUserPrefsV2> userPrefsProvider) {
    return new CreateFamilyInteractor_Factory(familyServiceProvider, userPrefsProvider);
  }

  public static CreateFamilyInteractor newInstance(FamilyService familyService,
      IUserPrefsV2 userPrefs) {
    return new CreateFamilyInteractor(familyService, userPrefs);
  }
}
