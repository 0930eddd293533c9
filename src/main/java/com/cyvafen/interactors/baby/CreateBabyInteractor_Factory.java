/*
 * Builds CreateBabyInteractor objects from three providers: baby service, user prefs (V2) and baby
 * prefs. The factory holds only the providers, and get() resolves all three on each call in field
 * order. It passes them to newInstance, which forwards them to the constructor in the same order.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.BabyService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateBabyInteractor_Factory implements Factory<CreateBabyInteractor> {
  private final Provider<BabyService> babyServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public CreateBabyInteractor_Factory(Provider<BabyService> babyServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    this.babyServiceProvider = babyServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public CreateBabyInteractor get() {
    // Providers are resolved left to right, so a failure in the baby service provider stops the
    // call before the prefs providers run.
    return newInstance(babyServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get());
  }

  public static CreateBabyInteractor_Factory create(Provider<BabyService> babyServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    return new CreateBabyInteractor_Factory(babyServiceProvider, userPrefsProvider, babyPrefsProvider);
  }

  public static CreateBabyInteractor newInstance(BabyService babyService, IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs) {
    return new CreateBabyInteractor(babyService, userPrefs, babyPrefs);
  }
}
