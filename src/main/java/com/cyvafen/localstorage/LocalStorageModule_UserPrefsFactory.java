/*
 * Supplies IUserPrefs by taking a UserPrefs from the held provider and handing it to
 * LocalStorageModule.userPrefs each time get is called.
 */
package com.cyvafen.localstorage;

import com.cyvafen.data.IUserPrefs;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStorageModule_UserPrefsFactory implements Provider<IUserPrefs> {
  private final LocalStorageModule module;

  private final Provider<UserPrefs> userPrefsProvider;

  public LocalStorageModule_UserPrefsFactory(LocalStorageModule module,
      Provider<UserPrefs> userPrefsProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public IUserPrefs get() {
    return userPrefs(module, userPrefsProvider.get());
  }

  // checkNotNullFromProvides throws when the module method yields null.
  public static IUserPrefs userPrefs(LocalStorageModule instance, UserPrefs userPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.userPrefs(userPrefs));
  }
}
