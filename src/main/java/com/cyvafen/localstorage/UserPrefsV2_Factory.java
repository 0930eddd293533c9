/*
 * Builds UserPrefsV2 objects for dagger from a Context, the concrete UserPrefs class and a Gson
 * instance, each behind a Provider. Each get() reads the three providers in that order and passes
 * their values to newInstance, which calls the UserPrefsV2 constructor. UserPrefs_Factory also
 * takes a Gson provider, so both stores can be given the same Gson binding.
 */
package com.cyvafen.localstorage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPrefsV2_Factory implements Factory<UserPrefsV2> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPrefs> userPrefsV1Provider;

  private final Provider<Gson> gsonProvider;

  public UserPrefsV2_Factory(Provider<Context> contextProvider,
      Provider<UserPrefs> userPrefsV1Provider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.userPrefsV1Provider = userPrefsV1Provider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserPrefsV2 get() {
    return newInstance(contextProvider.get(), userPrefsV1Provider.get(), gsonProvider.get());
  }

  public static UserPrefsV2_Factory create(Provider<Context> contextProvider,
      Provider<UserPrefs> userPrefsV1Provider, Provider<Gson> gsonProvider) {
    return new UserPrefsV2_Factory(contextProvider, userPrefsV1Provider, gsonProvider);
  }

  public static UserPrefsV2 newInstance(Context context, UserPrefs userPrefsV1, Gson gson) {
    return new UserPrefsV2(context, userPrefsV1, gson);
  }
}
