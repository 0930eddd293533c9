/*
 * Builds DapRepo instances for dependency injection from four providers: the API service, user
 * prefs, baby prefs and the baby service. get() resolves all four on every call and passes them in
 * constructor order to newInstance. create() only stores the providers, so no dependency is
 * touched until get() runs.
 */
package com.cyvafen.dap.data;

import com.cyvafen.api.ApiService;
import com.cyvafen.api.BabyServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DapRepo_Factory implements Factory<DapRepo> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Like the other providers, it is read only in get(), so each DapRepo receives whatever instance
   * this provider yields at that moment.
   */
  private final Provider<BabyServiceV4> babyServiceV4Provider;

  public DapRepo_Factory(Provider<ApiService> apiServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<BabyServiceV4> babyServiceV4Provider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.babyServiceV4Provider = babyServiceV4Provider;
  }

  @Override
  public DapRepo get() {
    // A new DapRepo is built per call; two calls share a repo only if a scope caches this
    // factory's result.
    return newInstance(apiServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(),
        babyServiceV4Provider.get());
  }

  public static DapRepo_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<BabyServiceV4> babyServiceV4Provider) {
    return new DapRepo_Factory(apiServiceProvider, userPrefsV2Provider, babyPrefsProvider,
        babyServiceV4Provider);
  }

  /**
   * Builds a DapRepo directly from resolved dependencies, with the argument order matching the
   * DapRepo constructor.
   */
  public static DapRepo newInstance(ApiService apiService, IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, BabyServiceV4 babyServiceV4) {
    return new DapRepo(apiService, userPrefsV2, babyPrefs, babyServiceV4);
  }
}
