/*
 * Builds PermanentPrefs objects for dagger from an Android Context supplied through a Provider.
 * The Context is read at every get() call and passed to newInstance, which constructs a new
 * PermanentPrefs each time.
 */
package com.cyvafen.localstorage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermanentPrefs_Factory implements Factory<PermanentPrefs> {
  private final Provider<Context> contextProvider;

  public PermanentPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermanentPrefs get() {
    return newInstance(contextProvider.get());
  }

  public static PermanentPrefs_Factory create(Provider<Context> contextProvider) {
    return new PermanentPrefs_Factory(contextProvider);
  }

  public static PermanentPrefs newInstance(Context context) {
    return new PermanentPrefs(context);
  }
}
