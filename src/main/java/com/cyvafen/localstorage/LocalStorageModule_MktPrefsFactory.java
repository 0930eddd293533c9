/*
 * Supplies IMktPrefs by taking a MktPrefs from the held provider and passing it to
 * LocalStorageModule.mktPrefs on each get call.
 */
package com.cyvafen.localstorage;

import com.cyvafen.data.IMktPrefs;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStorageModule_MktPrefsFactory implements Provider<IMktPrefs> {
  private final LocalStorageModule module;

  private final Provider<MktPrefs> mktPrefsProvider;

  public LocalStorageModule_MktPrefsFactory(LocalStorageModule module,
      Provider<MktPrefs> mktPrefsProvider) {
    this.module = module;
    this.mktPrefsProvider = mktPrefsProvider;
  }

  @Override
  public IMktPrefs get() {
    return mktPrefs(module, mktPrefsProvider.get());
  }

  // Throws NullPointerException if the module method returns null.
  public static IMktPrefs mktPrefs(LocalStorageModule instance, MktPrefs mktPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.mktPrefs(mktPrefs));
  }
}
