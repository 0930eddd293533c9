/*
 * Dagger factory creating GetClassroomMessagesInteractor from classroom preferences and a messages
 * service. The constructor and create just keep the providers. get pulls a value from each and
 * passes both to newInstance, which constructs the interactor, so each get returns a new one.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClassroomMessagesInteractor_Factory implements Factory<GetClassroomMessagesInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  public GetClassroomMessagesInteractor_Factory(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public GetClassroomMessagesInteractor get() {
    // Preferences come first and the messages service second, matching the constructor signature.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static GetClassroomMessagesInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    return new GetClassroomMessagesInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  public static GetClassroomMessagesInteractor newInstance(
      IClassroomsPrefs classroomPref, MessagesService messagesService) {
    // Builds the interactor from supplied instances with no provider lookup.
    return new GetClassroomMessagesInteractor(classroomPref, messagesService);
  }
}
