/*
 * Builds BabyPrefs objects for dagger from an Android Context and the IUserPrefs store, both taken
 * through providers. Each get() reads both providers and passes the values to newInstance, which
 * calls the BabyPrefs constructor. The factory stores no BabyPrefs.
 */
package com.cyvafen.localstorage;

import android.content.Context;

import com.cyvafen.data.IUserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BabyPrefs_Factory implements Factory<BabyPrefs> {
  private final Provider<Context> contextProvider;

  /**
   * Typed to the IUserPrefs interface, unlike FamilyPrefs_Factory and UserPrefsV2_Factory, which
   * ask for the concrete UserPrefs class.
   */
  private final Provider<IUserPrefs> userPrefsV1Provider;

  public BabyPrefs_Factory(Provider<Context> contextProvider,
      Provider<IUserPrefs> userPrefsV1Provider) {
    this.contextProvider = contextProvider;
    this.userPrefsV1Provider = userPrefsV1Provider;
  }

  @Override
  public BabyPrefs get() {
    return newInstance(contextProvider.get(), userPrefsV1Provider.get());
  }

  public static BabyPrefs_Factory create(Provider<Context> contextProvider,
      Provider<IUserPrefs> userPrefsV1Provider) {
    return new BabyPrefs_Factory(contextProvider, userPrefsV1Provider);
  }

  public static BabyPrefs newInstance(Context context, IUserPrefs userPrefsV1) {
    return new BabyPrefs(context, userPrefsV1);
  }
}
