/*
 * Supplies IBillingPrefs to Dagger: get takes a BillingPrefs from its provider and passes it, with
 * the module, to the static billingPrefs, which calls the module's billingPrefs method. create
 * builds the factory from a module and provider.
 */
package com.cyvafen.rxplaybilling;

import com.cyvafen.rxplaybilling.prefs.BillingPrefs;
import com.cyvafen.rxplaybilling.prefs.IBillingPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxPlayBillingModule_BillingPrefsFactory implements Factory<IBillingPrefs> {
  private final RxPlayBillingModule module;

  private final Provider<BillingPrefs> billingPrefsProvider;

  public RxPlayBillingModule_BillingPrefsFactory(RxPlayBillingModule module,
      Provider<BillingPrefs> billingPrefsProvider) {
    this.module = module;
    this.billingPrefsProvider = billingPrefsProvider;
  }

  @Override
  public IBillingPrefs get() {
    return billingPrefs(module, billingPrefsProvider.get());
  }

  public static RxPlayBillingModule_BillingPrefsFactory create(RxPlayBillingModule module,
      Provider<BillingPrefs> billingPrefsProvider) {
    return new RxPlayBillingModule_BillingPrefsFactory(module, billingPrefsProvider);
  }

  public static IBillingPrefs billingPrefs(RxPlayBillingModule instance, BillingPrefs billingPrefs) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // at injection instead of later.
    return Preconditions.checkNotNullFromProvides(instance.billingPrefs(billingPrefs));
  }
}
