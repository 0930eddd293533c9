/*
 * Supplies IFamilyPrefs by taking a FamilyPrefs from the held provider and handing it to
 * LocalStorageModule.familyPrefs on each get call.
 */
package com.cyvafen.localstorage;

import com.cyvafen.data.IFamilyPrefs;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStorageModule_FamilyPrefsFactory implements Provider<IFamilyPrefs> {
  private final LocalStorageModule module;

  private final Provider<FamilyPrefs> familyPrefsProvider;

  public LocalStorageModule_FamilyPrefsFactory(LocalStorageModule module,
      Provider<FamilyPrefs> familyPrefsProvider) {
    this.module = module;
    this.familyPrefsProvider = familyPrefsProvider;
  }

  @Override
  public IFamilyPrefs get() {
    return familyPrefs(module, familyPrefsProvider.get());
  }

  // The module result goes through checkNotNullFromProvides, which throws on null.
  public static IFamilyPrefs familyPrefs(LocalStorageModule instance, FamilyPrefs familyPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.familyPrefs(familyPrefs));
  }
}
