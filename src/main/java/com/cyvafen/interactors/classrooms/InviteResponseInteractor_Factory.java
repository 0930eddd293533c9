/*
 * Yields InviteResponseInteractor instances for Dagger from a ClassroomsService provider and an
 * IUserPrefsV2 provider; get() resolves both each time and builds a new interactor through
 * newInstance.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.ClassroomsService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteResponseInteractor_Factory implements Factory<InviteResponseInteractor> {
  private final Provider<ClassroomsService> classroomsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public InviteResponseInteractor_Factory(Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    this.classroomsServiceProvider = classroomsServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public InviteResponseInteractor get() {
    // Service first, prefs second, matching the interactor's constructor.
    return newInstance(classroomsServiceProvider.get(), userPrefsProvider.get());
  }

  public static InviteResponseInteractor_Factory create(
      Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    return new InviteResponseInteractor_Factory(classroomsServiceProvider, userPrefsProvider);
  }

  /**
   * Builds the interactor from instances the caller already holds.
   */
  public static InviteResponseInteractor newInstance(ClassroomsService classroomsService,
      IUserPrefsV2 userPrefs) {
    return new InviteResponseInteractor(classroomsService, userPrefs);
  }
}
