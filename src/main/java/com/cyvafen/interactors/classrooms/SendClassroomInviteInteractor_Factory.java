/*
 * Supplies SendClassroomInviteInteractor objects from a ClassroomsService provider and an
 * IUserPrefsV2 provider. Here the service comes before the prefs in every signature, the opposite
 * of the classroom message factories beside it. Each get() resolves both providers anew and
 * constructs a separate interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.ClassroomsService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendClassroomInviteInteractor_Factory implements Factory<SendClassroomInviteInteractor> {
  private final Provider<ClassroomsService> classroomsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  public SendClassroomInviteInteractor_Factory(Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    this.classroomsServiceProvider = classroomsServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public SendClassroomInviteInteractor get() {
    // The service provider is read before the user prefs provider; either one failing stops
    // construction, and nothing is cached for later calls.
    return newInstance(classroomsServiceProvider.get(), userPrefsProvider.get());
  }

  public static SendClassroomInviteInteractor_Factory create(
      Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    return new SendClassroomInviteInteractor_Factory(classroomsServiceProvider, userPrefsProvider);
  }

  /**
   * Same construction as get() but with values supplied directly, in service-then-prefs order.
   */
  public static SendClassroomInviteInteractor newInstance(ClassroomsService classroomsService,
      IUserPrefsV2 userPrefsV2) {
    return new SendClassroomInviteInteractor(classroomsService, userPrefsV2);
  }
}
