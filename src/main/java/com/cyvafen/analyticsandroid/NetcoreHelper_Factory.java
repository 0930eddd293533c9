/*
 * Supplies NetcoreHelper for Dagger. get pulls a Smartech instance from its provider and passes it
 * to newInstance, which builds a new helper on every call. create only stores the provider.
 */
package com.cyvafen.analyticsandroid;

import com.netcore.android.Smartech;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetcoreHelper_Factory implements Factory<NetcoreHelper> {
  private final Provider<Smartech> netcoreProvider;

  public NetcoreHelper_Factory(Provider<Smartech> netcoreProvider) {
    this.netcoreProvider = netcoreProvider;
  }

  @Override
  public NetcoreHelper get() {
    return newInstance(netcoreProvider.get());
  }

  public static NetcoreHelper_Factory create(Provider<Smartech> netcoreProvider) {
    return new NetcoreHelper_Factory(netcoreProvider);
  }

  public static NetcoreHelper newInstance(Smartech netcore) {
    return new NetcoreHelper(netcore);
  }
}
