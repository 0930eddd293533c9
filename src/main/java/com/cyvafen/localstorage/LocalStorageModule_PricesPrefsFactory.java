/*
 * Supplies IPricesPrefs to Dagger by taking a PricesPrefs from its provider and routing it through
 * the module's pricesPrefs method. get asks the provider on every call, so any caching depends on
 * that provider.
 */
package com.cyvafen.localstorage;

import com.cyvafen.data.IPricesPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStorageModule_PricesPrefsFactory implements Factory<IPricesPrefs> {
  private final LocalStorageModule module;

  private final Provider<PricesPrefs> pricesPrefsProvider;

  public LocalStorageModule_PricesPrefsFactory(LocalStorageModule module,
      Provider<PricesPrefs> pricesPrefsProvider) {
    this.module = module;
    this.pricesPrefsProvider = pricesPrefsProvider;
  }

  @Override
  public IPricesPrefs get() {
    return pricesPrefs(module, pricesPrefsProvider.get());
  }

  public static LocalStorageModule_PricesPrefsFactory create(LocalStorageModule module,
      Provider<PricesPrefs> pricesPrefsProvider) {
    return new LocalStorageModule_PricesPrefsFactory(module, pricesPrefsProvider);
  }

  /**
   * Calls the module method for its effect, then null-checks and returns the argument itself, so a
   * null pricesPrefs throws here rather than reaching callers.
   */
  public static IPricesPrefs pricesPrefs(LocalStorageModule instance, PricesPrefs pricesPrefs) {
    instance.pricesPrefs(pricesPrefs);
    Preconditions.checkNotNullFromProvides(pricesPrefs);
    return (IPricesPrefs) pricesPrefs;
  }
}
