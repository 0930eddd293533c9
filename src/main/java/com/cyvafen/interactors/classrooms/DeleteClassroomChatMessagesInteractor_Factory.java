/*
 * Dagger factory producing DeleteClassroomChatMessagesInteractor from classroom preferences and a
 * messages service. Both create and the public constructor only hold the providers. get resolves
 * them and hands the values to newInstance, which calls the interactor constructor, so each get
 * returns a fresh interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteClassroomChatMessagesInteractor_Factory implements Factory<DeleteClassroomChatMessagesInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  public DeleteClassroomChatMessagesInteractor_Factory(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public DeleteClassroomChatMessagesInteractor get() {
    // Preferences are resolved before the messages service, matching the constructor's parameter
    // order.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static DeleteClassroomChatMessagesInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    return new DeleteClassroomChatMessagesInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  public static DeleteClassroomChatMessagesInteractor newInstance(
      IClassroomsPrefs classroomPref, MessagesService messagesService) {
    // Static, so callers that hold concrete instances can build the interactor without a factory.
    return new DeleteClassroomChatMessagesInteractor(classroomPref, messagesService);
  }
}
