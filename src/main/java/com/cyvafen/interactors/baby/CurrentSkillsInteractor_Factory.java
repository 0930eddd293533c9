/*
 * Supplies CurrentSkillsInteractor objects from BabyService, user prefs (V2) and baby prefs
 * providers. Each get() resolves all three providers and forwards them through newInstance to the
 * constructor. The factory keeps no state beyond the providers.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.BabyService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentSkillsInteractor_Factory implements Factory<CurrentSkillsInteractor> {
  private final Provider<BabyService> babyServiceProvider;

  /**
   * This field is named userPrefsV2Provider, while CreateBabyInteractor_Factory calls the same
   * type userPrefsProvider. Both carry IUserPrefsV2.
   */
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public CurrentSkillsInteractor_Factory(Provider<BabyService> babyServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider) {
    this.babyServiceProvider = babyServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public CurrentSkillsInteractor get() {
    return newInstance(babyServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get());
  }

  public static CurrentSkillsInteractor_Factory create(Provider<BabyService> babyServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider) {
    return new CurrentSkillsInteractor_Factory(babyServiceProvider, userPrefsV2Provider, babyPrefsProvider);
  }

  /**
   * Parameter order is baby service, user prefs, baby prefs, the same order get() uses.
   */
  public static CurrentSkillsInteractor newInstance(BabyService babyService, IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs) {
    return new CurrentSkillsInteractor(babyService, userPrefs, babyPrefs);
  }
}
