/*
 * Supplies IBillingPrefs by taking a BillingPrefs from the held provider and handing it to
 * LocalStorageModule.billingPrefs each time get runs.
 */
package com.cyvafen.localstorage;

import com.cyvafen.data.IBillingPrefs;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStorageModule_BillingPrefsFactory implements Provider<IBillingPrefs> {
  private final LocalStorageModule module;

  private final Provider<BillingPrefs> billingPrefsProvider;

  public LocalStorageModule_BillingPrefsFactory(LocalStorageModule module,
      Provider<BillingPrefs> billingPrefsProvider) {
    this.module = module;
    this.billingPrefsProvider = billingPrefsProvider;
  }

  @Override
  public IBillingPrefs get() {
    return billingPrefs(module, billingPrefsProvider.get());
  }

  // A null result from the module method is rejected with NullPointerException instead of being
  // returned.
  public static IBillingPrefs billingPrefs(LocalStorageModule instance,
      BillingPrefs billingPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.billingPrefs(billingPrefs));
  }
}
