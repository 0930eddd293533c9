/*
 * Dagger factory for GetChatTypesInteractor using classroom preferences and a messages service.
 * The two providers are stored at construction and resolved only inside get. get passes the
 * resolved values to newInstance, so each get produces a fresh interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatTypesInteractor_Factory implements Factory<GetChatTypesInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  public GetChatTypesInteractor_Factory(Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public GetChatTypesInteractor get() {
    // Arguments go in the order preferences then messages service, as newInstance declares them.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static GetChatTypesInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    return new GetChatTypesInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  public static GetChatTypesInteractor newInstance(IClassroomsPrefs classroomPref,
      MessagesService messagesService) {
    // Calls the interactor constructor directly; usable wherever concrete dependencies already
    // exist.
    return new GetChatTypesInteractor(classroomPref, messagesService);
  }
}
