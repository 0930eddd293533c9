/*
 * Supplies IUserPrefsV2 by taking a UserPrefsV2 from the held provider and passing it through
 * LocalStorageModule.userPrefsV2 on each get call.
 */
package com.cyvafen.localstorage;

import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStorageModule_UserPrefsV2Factory implements Provider<IUserPrefsV2> {
  private final LocalStorageModule module;

  private final Provider<UserPrefsV2> userPrefsV2Provider;

  public LocalStorageModule_UserPrefsV2Factory(LocalStorageModule module,
      Provider<UserPrefsV2> userPrefsV2Provider) {
    this.module = module;
    this.userPrefsV2Provider = userPrefsV2Provider;
  }

  @Override
  public IUserPrefsV2 get() {
    return userPrefsV2(module, userPrefsV2Provider.get());
  }

  // Throws NullPointerException instead of returning null when the module gives back null.
  public static IUserPrefsV2 userPrefsV2(LocalStorageModule instance, UserPrefsV2 userPrefsV2) {
    return Preconditions.checkNotNullFromProvides(instance.userPrefsV2(userPrefsV2));
  }
}
