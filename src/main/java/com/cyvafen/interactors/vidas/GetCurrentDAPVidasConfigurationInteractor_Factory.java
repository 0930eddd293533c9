/*
 * Builds GetCurrentDAPVidasConfigurationInteractor objects for dagger from seven dependencies: a
 * FamilyService, three preference stores, a UserExperienceHelper, an IEventLogger and a Gson
 * instance. The constructor and create() only record the seven providers. Each get() reads one
 * value from every provider and forwards them to newInstance, which invokes the interactor
 * constructor with the same argument order. The factory holds no interactor, so whether instances
 * are shared depends entirely on how the providers are bound.
 */
package com.cyvafen.interactors.vidas;

import com.google.gson.Gson;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.api.FamilyService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentDAPVidasConfigurationInteractor_Factory implements Factory<GetCurrentDAPVidasConfigurationInteractor> {
  private final Provider<FamilyService> familyServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Keeps providers rather than values, so no dependency is resolved until get() runs.
   */
  public GetCurrentDAPVidasConfigurationInteractor_Factory(
      Provider<FamilyService> familyServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IFamilyPrefs> familyPrefsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<Gson> gsonProvider) {
    this.familyServiceProvider = familyServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetCurrentDAPVidasConfigurationInteractor get() {
    // All seven providers are consulted on each call, left to right in the order newInstance takes
    // its parameters. An exception from any of them stops construction before the interactor
    // exists.
    return newInstance(familyServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), familyPrefsProvider.get(), userExperienceHelperProvider.get(), eventLoggerProvider.get(), gsonProvider.get());
  }

  public static GetCurrentDAPVidasConfigurationInteractor_Factory create(
      Provider<FamilyService> familyServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IFamilyPrefs> familyPrefsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<Gson> gsonProvider) {
    return new GetCurrentDAPVidasConfigurationInteractor_Factory(familyServiceProvider, userPrefsProvider, babyPrefsProvider, familyPrefsProvider, userExperienceHelperProvider, eventLoggerProvider, gsonProvider);
  }

  /**
   * Takes ready-made dependencies, so a caller holding all seven values can build the interactor
   * without any Provider.
   */
  public static GetCurrentDAPVidasConfigurationInteractor newInstance(
      FamilyService familyService, IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      IFamilyPrefs familyPrefs, UserExperienceHelper userExperienceHelper, IEventLogger eventLogger,
      Gson gson) {
    return new GetCurrentDAPVidasConfigurationInteractor(familyService, userPrefs, babyPrefs, familyPrefs, userExperienceHelper, eventLogger, gson);
  }
}
