/*
 * Builds HealthInterestsRepo objects for Dagger from a user-prefs source and a health-interests
 * service. get reads both providers on every call and returns a new repository each time. Whether
 * the prefs and service objects are shared between repositories depends only on what those
 * providers return. newInstance skips the providers for callers that already hold both
 * dependencies.
 */
package com.cyvafen.healthinterests.data;

import com.cyvafen.api.HealthInterestsService;
import com.cyvafen.data.IUserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthInterestsRepo_Factory implements Factory<HealthInterestsRepo> {
  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<HealthInterestsService> healthInterestsServiceProvider;

  public HealthInterestsRepo_Factory(Provider<IUserPrefs> userPrefsProvider,
      Provider<HealthInterestsService> healthInterestsServiceProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.healthInterestsServiceProvider = healthInterestsServiceProvider;
  }

  @Override
  public HealthInterestsRepo get() {
    return newInstance(userPrefsProvider.get(), healthInterestsServiceProvider.get());
  }

  public static HealthInterestsRepo_Factory create(Provider<IUserPrefs> userPrefsProvider,
      Provider<HealthInterestsService> healthInterestsServiceProvider) {
    return new HealthInterestsRepo_Factory(userPrefsProvider, healthInterestsServiceProvider);
  }

  public static HealthInterestsRepo newInstance(IUserPrefs userPrefs,
      HealthInterestsService healthInterestsService) {
    return new HealthInterestsRepo(userPrefs, healthInterestsService);
  }
}
