/*
 * Supplies IPermanentPrefs by taking a PermanentPrefs from the held provider and passing it
 * through LocalStorageModule.permanentPrefs every time get is called.
 */
package com.cyvafen.localstorage;

import com.cyvafen.data.IPermanentPrefs;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStorageModule_PermanentPrefsFactory implements Provider<IPermanentPrefs> {
  private final LocalStorageModule module;

  private final Provider<PermanentPrefs> permanentPrefsProvider;

  public LocalStorageModule_PermanentPrefsFactory(LocalStorageModule module,
      Provider<PermanentPrefs> permanentPrefsProvider) {
    this.module = module;
    this.permanentPrefsProvider = permanentPrefsProvider;
  }

  @Override
  public IPermanentPrefs get() {
    return permanentPrefs(module, permanentPrefsProvider.get());
  }

  // A null from the module method fails here with NullPointerException, so get never returns null.
  public static IPermanentPrefs permanentPrefs(LocalStorageModule instance,
      PermanentPrefs permanentPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.permanentPrefs(permanentPrefs));
  }
}
