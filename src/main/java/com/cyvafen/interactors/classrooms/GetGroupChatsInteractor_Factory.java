/*
 * Dagger factory for GetGroupChatsInteractor, needing classroom preferences and a messages
 * service. The providers are held by the constructor and resolved only in get. get passes the
 * resolved values through newInstance, so each call yields a fresh interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupChatsInteractor_Factory implements Factory<GetGroupChatsInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  public GetGroupChatsInteractor_Factory(Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public GetGroupChatsInteractor get() {
    // The order is preferences, then messages service, as newInstance and the constructor require.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static GetGroupChatsInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    return new GetGroupChatsInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  public static GetGroupChatsInteractor newInstance(IClassroomsPrefs classroomPref,
      MessagesService messagesService) {
    // Static builder that takes concrete dependencies instead of providers.
    return new GetGroupChatsInteractor(classroomPref, messagesService);
  }
}
