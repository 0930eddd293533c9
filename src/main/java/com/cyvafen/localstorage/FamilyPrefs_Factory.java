/*
 * Builds FamilyPrefs objects for dagger from an Android Context and the concrete UserPrefs class,
 * each held as a Provider. Every get() reads both providers and passes the values to newInstance,
 * which calls the FamilyPrefs constructor.
 */
package com.cyvafen.localstorage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyPrefs_Factory implements Factory<FamilyPrefs> {
  private final Provider<Context> contextProvider;

  /**
   * Requires the concrete UserPrefs, so the binding must supply that class and not only the
   * IUserPrefs interface that BabyPrefs_Factory accepts.
   */
  private final Provider<UserPrefs> userPrefsV1Provider;

  public FamilyPrefs_Factory(Provider<Context> contextProvider,
      Provider<UserPrefs> userPrefsV1Provider) {
    this.contextProvider = contextProvider;
    this.userPrefsV1Provider = userPrefsV1Provider;
  }

  @Override
  public FamilyPrefs get() {
    return newInstance(contextProvider.get(), userPrefsV1Provider.get());
  }

  public static FamilyPrefs_Factory create(Provider<Context> contextProvider,
      Provider<UserPrefs> userPrefsV1Provider) {
    return new FamilyPrefs_Factory(contextProvider, userPrefsV1Provider);
  }

  public static FamilyPrefs newInstance(Context context, UserPrefs userPrefsV1) {
    return new FamilyPrefs(context, userPrefsV1);
  }
}
