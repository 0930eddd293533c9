/*
 * Dagger factory for GetAvailableGroupsToJoinInteractor, which needs classroom preferences and a
 * messages service. The providers are kept unresolved until get. get fetches one value from each
 * and passes them through newInstance to the interactor constructor, so each call yields a new
 * interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvailableGroupsToJoinInteractor_Factory implements Factory<GetAvailableGroupsToJoinInteractor> {
  /**
   * Held as a provider, not a value, so each get fetches whatever the provider supplies at that
   * moment.
   */
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  public GetAvailableGroupsToJoinInteractor_Factory(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public GetAvailableGroupsToJoinInteractor get() {
    // The argument order is preferences, then messages service, the same order newInstance and the
    // constructor expect.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static GetAvailableGroupsToJoinInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    return new GetAvailableGroupsToJoinInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  public static GetAvailableGroupsToJoinInteractor newInstance(
      IClassroomsPrefs classroomPref, MessagesService messagesService) {
    // Constructs the interactor directly from already resolved dependencies.
    return new GetAvailableGroupsToJoinInteractor(classroomPref, messagesService);
  }
}
