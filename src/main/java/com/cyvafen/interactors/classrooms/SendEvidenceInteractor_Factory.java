/*
 * Creates SendEvidenceInteractor instances for Dagger; get() resolves an IClassroomsPrefs provider
 * and an EvidenceService provider and passes both to newInstance, producing a new interactor on
 * every call.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.EvidenceService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendEvidenceInteractor_Factory implements Factory<SendEvidenceInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<EvidenceService> evidencesServiceProvider;

  /**
   * Stores the providers without resolving them; a null one fails only later, inside get().
   */
  public SendEvidenceInteractor_Factory(Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<EvidenceService> evidencesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.evidencesServiceProvider = evidencesServiceProvider;
  }

  @Override
  public SendEvidenceInteractor get() {
    // Prefs first, evidence service second, in the interactor's constructor order.
    return newInstance(classroomPrefProvider.get(), evidencesServiceProvider.get());
  }

  public static SendEvidenceInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<EvidenceService> evidencesServiceProvider) {
    return new SendEvidenceInteractor_Factory(classroomPrefProvider, evidencesServiceProvider);
  }

  /**
   * Lets callers holding the two instances skip the providers.
   */
  public static SendEvidenceInteractor newInstance(IClassroomsPrefs classroomPref,
      EvidenceService evidencesService) {
    return new SendEvidenceInteractor(classroomPref, evidencesService);
  }
}
