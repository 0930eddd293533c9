/*
 * Creates GetFileTypesInteractor instances for Dagger by resolving an IClassroomsPrefs provider
 * and an EvidenceService provider on every get() call and passing both to newInstance, so each
 * request gets a new interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.EvidenceService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFileTypesInteractor_Factory implements Factory<GetFileTypesInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  /**
   * Holds the EvidenceService provider; the instance it yields is the interactor's second
   * argument, under the parameter name messagesService.
   */
  private final Provider<EvidenceService> messagesServiceProvider;

  public GetFileTypesInteractor_Factory(Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<EvidenceService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public GetFileTypesInteractor get() {
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static GetFileTypesInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<EvidenceService> messagesServiceProvider) {
    return new GetFileTypesInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  /**
   * Direct construction path that takes instances instead of providers.
   */
  public static GetFileTypesInteractor newInstance(IClassroomsPrefs classroomPref,
      EvidenceService messagesService) {
    return new GetFileTypesInteractor(classroomPref, messagesService);
  }
}
