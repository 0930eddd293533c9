/*
 * Builds ClassroomsPrefs objects for dagger from an Android Context supplied by a Provider. The
 * Context is fetched on each get() call and handed to newInstance, which constructs a new
 * ClassroomsPrefs every time.
 */
package com.cyvafen.localstorage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassroomsPrefs_Factory implements Factory<ClassroomsPrefs> {
  private final Provider<Context> contextProvider;

  public ClassroomsPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassroomsPrefs get() {
    return newInstance(contextProvider.get());
  }

  public static ClassroomsPrefs_Factory create(Provider<Context> contextProvider) {
    return new ClassroomsPrefs_Factory(contextProvider);
  }

  public static ClassroomsPrefs newInstance(Context context) {
    return new ClassroomsPrefs(context);
  }
}
