/*
 * Supplies ICyvafenPrefs by taking a CyvafenPrefs from the held provider and routing it through
 * LocalStorageModule.cyvafenPrefs each time get is called.
 */
package com.cyvafen.localstorage;

import com.cyvafen.data.ICyvafenPrefs;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStorageModule_CyvafenPrefsFactory implements Provider<ICyvafenPrefs> {
  private final LocalStorageModule module;

  private final Provider<CyvafenPrefs> cyvafenPrefsProvider;

  public LocalStorageModule_CyvafenPrefsFactory(LocalStorageModule module,
      Provider<CyvafenPrefs> cyvafenPrefsProvider) {
    this.module = module;
    this.cyvafenPrefsProvider = cyvafenPrefsProvider;
  }

  @Override
  public ICyvafenPrefs get() {
    return cyvafenPrefs(module, cyvafenPrefsProvider.get());
  }

  // Rejects a null module result with NullPointerException rather than returning it.
  public static ICyvafenPrefs cyvafenPrefs(LocalStorageModule instance, CyvafenPrefs cyvafenPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.cyvafenPrefs(cyvafenPrefs));
  }
}
