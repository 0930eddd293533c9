/*
 * Builds UserPrefs objects for dagger from an Android Context and a Gson instance, both reached
 * through providers. Each get() reads the two providers and hands the values to newInstance, which
 * runs the UserPrefs constructor. UserPrefsV2_Factory and FamilyPrefs_Factory both take a Provider
 * of this concrete class.
 */
package com.cyvafen.localstorage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPrefs_Factory implements Factory<UserPrefs> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public UserPrefs_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserPrefs get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static UserPrefs_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new UserPrefs_Factory(contextProvider, gsonProvider);
  }

  public static UserPrefs newInstance(Context context, Gson gson) {
    return new UserPrefs(context, gson);
  }
}
