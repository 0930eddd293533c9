/*
 * Builds a ConfigRepo from a ConfigService and an IUserPrefs. get() pulls one value from each
 * stored provider on every call and wraps them with newInstance, so this factory caches no
 * ConfigRepo.
 */
package com.cyvafen.appkinedu.data.config;

import com.cyvafen.api.ConfigService;
import com.cyvafen.data.IUserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepo_Factory implements Factory<ConfigRepo> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<IUserPrefs> userPrefProvider;

  public ConfigRepo_Factory(Provider<ConfigService> configServiceProvider,
      Provider<IUserPrefs> userPrefProvider) {
    this.configServiceProvider = configServiceProvider;
    this.userPrefProvider = userPrefProvider;
  }

  @Override
  public ConfigRepo get() {
    return newInstance(configServiceProvider.get(), userPrefProvider.get());
  }

  public static ConfigRepo_Factory create(Provider<ConfigService> configServiceProvider,
      Provider<IUserPrefs> userPrefProvider) {
    return new ConfigRepo_Factory(configServiceProvider, userPrefProvider);
  }

  /**
   * Skips the providers, letting callers build a ConfigRepo from values they already hold.
   */
  public static ConfigRepo newInstance(ConfigService configService, IUserPrefs userPref) {
    return new ConfigRepo(configService, userPref);
  }
}
