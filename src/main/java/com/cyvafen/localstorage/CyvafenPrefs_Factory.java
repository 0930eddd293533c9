/*
 * Builds CyvafenPrefs objects for dagger from a Context Provider. Each get() reads the provider
 * once and passes the Context to newInstance, so every call yields a new CyvafenPrefs and the
 * factory keeps none.
 */
package com.cyvafen.localstorage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CyvafenPrefs_Factory implements Factory<CyvafenPrefs> {
  private final Provider<Context> contextProvider;

  public CyvafenPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CyvafenPrefs get() {
    return newInstance(contextProvider.get());
  }

  public static CyvafenPrefs_Factory create(Provider<Context> contextProvider) {
    return new CyvafenPrefs_Factory(contextProvider);
  }

  public static CyvafenPrefs newInstance(Context context) {
    return new CyvafenPrefs(context);
  }
}
