/*
 * Creates BillingPrefs for Dagger from a provided Context: get reads the provider and calls
 * newInstance, which runs the BillingPrefs constructor, and create wraps a Context provider in a
 * new factory.
 */
package com.cyvafen.rxplaybilling.prefs;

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
