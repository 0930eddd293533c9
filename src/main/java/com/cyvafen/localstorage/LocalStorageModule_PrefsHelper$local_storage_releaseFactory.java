/*
 * Supplies IPrefsHelper by taking a PrefsHelper from the held provider and passing it to the
 * module method prefsHelper$local_storage_release on each get call.
 */
package com.cyvafen.localstorage;

import com.cyvafen.data.util.IPrefsHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStorageModule_PrefsHelper$local_storage_releaseFactory implements Provider<IPrefsHelper> {
  private final LocalStorageModule module;

  private final Provider<PrefsHelper> prefsHelperProvider;

  public LocalStorageModule_PrefsHelper$local_storage_releaseFactory(LocalStorageModule module,
      Provider<PrefsHelper> prefsHelperProvider) {
    this.module = module;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  @Override
  public IPrefsHelper get() {
    return prefsHelper$local_storage_release(module, prefsHelperProvider.get());
  }

  // Calls the module method under its full name with the suffix and rejects a null result with
  // NullPointerException.
  public static IPrefsHelper prefsHelper$local_storage_release(LocalStorageModule instance,
      PrefsHelper prefsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.prefsHelper$local_storage_release(prefsHelper));
  }
}
