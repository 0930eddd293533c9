/*
 * Dagger factory for GetChatGroupDetailInteractor built from classroom preferences and a messages
 * service. The constructor and create only store the providers. Each get resolves both providers
 * and passes the results to newInstance, so every call builds a new interactor instance.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatGroupDetailInteractor_Factory implements Factory<GetChatGroupDetailInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  public GetChatGroupDetailInteractor_Factory(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public GetChatGroupDetailInteractor get() {
    // Preferences come first and the messages service second, matching newInstance's parameters.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static GetChatGroupDetailInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    return new GetChatGroupDetailInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  public static GetChatGroupDetailInteractor newInstance(
      IClassroomsPrefs classroomPref, MessagesService messagesService) {
    // Static path that skips the providers and calls the interactor constructor with the given
    // values.
    return new GetChatGroupDetailInteractor(classroomPref, messagesService);
  }
}
