/*
 * Dagger factory for UnlockActivityRepository that builds a new repository from a
 * UserExperienceHelper and an IVidasStore on every get(), with no caching of its own.
 */
package com.cyvafen.catalog.v2;

import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockActivityRepository_Factory implements Factory<UnlockActivityRepository> {
  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  public UnlockActivityRepository_Factory(
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider) {
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.vidasStoreProvider = vidasStoreProvider;
  }

  @Override
  public UnlockActivityRepository get() {
    // Both dependencies are fetched from their providers on each call, in parameter order, then
    // handed to newInstance.
    return newInstance(userExperienceHelperProvider.get(), vidasStoreProvider.get());
  }

  public static UnlockActivityRepository_Factory create(
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider) {
    return new UnlockActivityRepository_Factory(userExperienceHelperProvider, vidasStoreProvider);
  }

  /**
   * Constructs the repository directly from ready instances, for callers that bypass the
   * providers.
   */
  public static UnlockActivityRepository newInstance(UserExperienceHelper userExperienceHelper,
      IVidasStore vidasStore) {
    return new UnlockActivityRepository(userExperienceHelper, vidasStore);
  }
}
