/*
 * Dagger factory for GetUnreadMessagesInteractor, combining classroom preferences with a messages
 * service. The constructor and create only store the two providers. get resolves both and passes
 * them to newInstance, which invokes the interactor constructor, so every get builds a new
 * instance.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUnreadMessagesInteractor_Factory implements Factory<GetUnreadMessagesInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  public GetUnreadMessagesInteractor_Factory(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public GetUnreadMessagesInteractor get() {
    // Preferences come first and the messages service second, matching the constructor parameter
    // order.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static GetUnreadMessagesInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    return new GetUnreadMessagesInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  public static GetUnreadMessagesInteractor newInstance(
      IClassroomsPrefs classroomPref, MessagesService messagesService) {
    // Creates the interactor directly from values the caller already holds.
    return new GetUnreadMessagesInteractor(classroomPref, messagesService);
  }
}
