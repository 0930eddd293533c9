/*
 * Builds MktPrefs objects for dagger from an Android Context behind a Provider. Each get() takes
 * the current Context from the provider and passes it to newInstance, which returns a new
 * MktPrefs.
 */
package com.cyvafen.localstorage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MktPrefs_Factory implements Factory<MktPrefs> {
  private final Provider<Context> contextProvider;

  public MktPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MktPrefs get() {
    return newInstance(contextProvider.get());
  }

  public static MktPrefs_Factory create(Provider<Context> contextProvider) {
    return new MktPrefs_Factory(contextProvider);
  }

  public static MktPrefs newInstance(Context context) {
    return new MktPrefs(context);
  }
}
