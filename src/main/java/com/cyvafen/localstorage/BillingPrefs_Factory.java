/*
 * Builds BillingPrefs objects for dagger from an Android Context held as a Provider. Every get()
 * asks the provider for the Context and passes it to newInstance, which constructs a new
 * BillingPrefs, and nothing is cached.
 */
package com.cyvafen.localstorage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingPrefs_Factory implements Factory<BillingPrefs> {
  private final Provider<Context> contextProvider;

  public BillingPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingPrefs get() {
    return newInstance(contextProvider.get());
  }

  public static BillingPrefs_Factory create(Provider<Context> contextProvider) {
    return new BillingPrefs_Factory(contextProvider);
  }

  public static BillingPrefs newInstance(Context context) {
    return new BillingPrefs(context);
  }
}
