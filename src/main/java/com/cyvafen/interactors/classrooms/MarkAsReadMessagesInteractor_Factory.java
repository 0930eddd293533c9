/*
 * Supplies MarkAsReadMessagesInteractor objects by taking a classroom preferences object and a
 * MessagesService from two stored providers and passing them to the interactor's constructor. Each
 * get() call asks both providers again and builds a new interactor, so whether instances are
 * shared depends only on the providers handed in.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAsReadMessagesInteractor_Factory implements Factory<MarkAsReadMessagesInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  public MarkAsReadMessagesInteractor_Factory(Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public MarkAsReadMessagesInteractor get() {
    // Arguments are evaluated left to right, so the prefs provider is queried before the messages
    // provider; a null provider stored by the constructor only fails here, with a
    // NullPointerException.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static MarkAsReadMessagesInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    return new MarkAsReadMessagesInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  /**
   * Takes ready instances and skips the providers entirely, so callers that already hold both
   * dependencies can build the interactor directly.
   */
  public static MarkAsReadMessagesInteractor newInstance(IClassroomsPrefs classroomPref,
      MessagesService messagesService) {
    return new MarkAsReadMessagesInteractor(classroomPref, messagesService);
  }
}
