/*
 * Creates SkillRepo objects from four dependencies: two API services and two preference stores.
 * The constructor keeps one provider per dependency. get() resolves each in turn and passes them
 * to newInstance, and create() is a static route to the constructor.
 */
package com.cyvafen.initialassessment.skill;

import com.cyvafen.api.HealthInterestsService;
import com.cyvafen.api.SkillService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillRepo_Factory implements Factory<SkillRepo> {
  private final Provider<SkillService> skillServiceProvider;

  private final Provider<HealthInterestsService> healthServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public SkillRepo_Factory(Provider<SkillService> skillServiceProvider,
      Provider<HealthInterestsService> healthServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    this.skillServiceProvider = skillServiceProvider;
    this.healthServiceProvider = healthServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  /**
   * Providers are called in declaration order: skill service, health service, user prefs, baby
   * prefs. Nothing is cached here, so each call builds a separate SkillRepo.
   */
  @Override
  public SkillRepo get() {
    return newInstance(skillServiceProvider.get(), healthServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get());
  }

  public static SkillRepo_Factory create(Provider<SkillService> skillServiceProvider,
      Provider<HealthInterestsService> healthServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    return new SkillRepo_Factory(skillServiceProvider, healthServiceProvider, userPrefsProvider, babyPrefsProvider);
  }

  /**
   * Lets callers that already hold all four dependencies construct a SkillRepo without providers.
   * The health-interests service goes in second, matching the SkillRepo constructor.
   */
  public static SkillRepo newInstance(SkillService skillService,
      HealthInterestsService healthService, IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs) {
    return new SkillRepo(skillService, healthService, userPrefsV2, babyPrefs);
  }
}
