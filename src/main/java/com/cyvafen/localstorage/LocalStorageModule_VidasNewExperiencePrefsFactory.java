/*
 * Supplies IVidasNewExperiencePrefs by taking a VidasNewExperiencePrefs from the held provider and
 * passing it through LocalStorageModule.vidasNewExperiencePrefs on every get call. The module
 * method decides which object is returned.
 */
package com.cyvafen.localstorage;

import com.cyvafen.data.IVidasNewExperiencePrefs;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStorageModule_VidasNewExperiencePrefsFactory implements Provider<IVidasNewExperiencePrefs> {
  private final LocalStorageModule module;

  private final Provider<VidasNewExperiencePrefs> vidasNewExperiencePrefsProvider;

  public LocalStorageModule_VidasNewExperiencePrefsFactory(LocalStorageModule module,
      Provider<VidasNewExperiencePrefs> vidasNewExperiencePrefsProvider) {
    this.module = module;
    this.vidasNewExperiencePrefsProvider = vidasNewExperiencePrefsProvider;
  }

  @Override
  public IVidasNewExperiencePrefs get() {
    return vidasNewExperiencePrefs(module, vidasNewExperiencePrefsProvider.get());
  }

  // checkNotNullFromProvides guards the module result and throws NullPointerException on null, so
  // get never returns null.
  public static IVidasNewExperiencePrefs vidasNewExperiencePrefs(LocalStorageModule instance,
      VidasNewExperiencePrefs vidasNewExperiencePrefs) {
    return Preconditions.checkNotNullFromProvides(instance.vidasNewExperiencePrefs(vidasNewExperiencePrefs));
  }
}
