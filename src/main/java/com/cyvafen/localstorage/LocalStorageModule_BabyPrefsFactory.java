/*
 * Supplies IBabyPrefs on each get call by taking a BabyPrefs from the held provider and passing it
 * through LocalStorageModule.babyPrefs.
 */
package com.cyvafen.localstorage;

import com.cyvafen.data.IBabyPrefs;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStorageModule_BabyPrefsFactory implements Provider<IBabyPrefs> {
  private final LocalStorageModule module;

  private final Provider<BabyPrefs> babyPrefsProvider;

  public LocalStorageModule_BabyPrefsFactory(LocalStorageModule module,
      Provider<BabyPrefs> babyPrefsProvider) {
    this.module = module;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public IBabyPrefs get() {
    return babyPrefs(module, babyPrefsProvider.get());
  }

  // Throws NullPointerException through checkNotNullFromProvides if the module returns null.
  public static IBabyPrefs babyPrefs(LocalStorageModule instance, BabyPrefs babyPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.babyPrefs(babyPrefs));
  }
}
