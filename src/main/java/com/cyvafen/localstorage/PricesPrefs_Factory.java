/*
 * Builds PricesPrefs objects from a Context provider; create wraps a provider, and newInstance
 * builds one directly from a Context.
 */
package com.cyvafen.localstorage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PricesPrefs_Factory implements Factory<PricesPrefs> {
  private final Provider<Context> contextProvider;

  public PricesPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PricesPrefs get() {
    // Every call asks the provider for a Context and constructs a new PricesPrefs; nothing is
    // cached here.
    return newInstance(contextProvider.get());
  }

  public static PricesPrefs_Factory create(Provider<Context> contextProvider) {
    return new PricesPrefs_Factory(contextProvider);
  }

  public static PricesPrefs newInstance(Context context) {
    return new PricesPrefs(context);
  }
}
