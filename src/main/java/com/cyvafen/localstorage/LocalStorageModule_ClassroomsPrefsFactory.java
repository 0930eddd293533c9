/*
 * Supplies IClassroomsPrefs by taking a ClassroomsPrefs from the held provider and passing it
 * through LocalStorageModule.classroomsPrefs on every get call.
 */
package com.cyvafen.localstorage;

import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStorageModule_ClassroomsPrefsFactory implements Provider<IClassroomsPrefs> {
  private final LocalStorageModule module;

  private final Provider<ClassroomsPrefs> classroomsPrefsProvider;

  public LocalStorageModule_ClassroomsPrefsFactory(LocalStorageModule module,
      Provider<ClassroomsPrefs> classroomsPrefsProvider) {
    this.module = module;
    this.classroomsPrefsProvider = classroomsPrefsProvider;
  }

  @Override
  public IClassroomsPrefs get() {
    return classroomsPrefs(module, classroomsPrefsProvider.get());
  }

  // checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
  // never receive null.
  public static IClassroomsPrefs classroomsPrefs(LocalStorageModule instance,
      ClassroomsPrefs classroomsPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.classroomsPrefs(classroomsPrefs));
  }
}
