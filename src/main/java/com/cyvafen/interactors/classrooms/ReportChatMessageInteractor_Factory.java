/*
 * Supplies ReportChatMessageInteractor objects from a classroom preferences provider and a
 * MessagesService provider. The constructor and create() only store the two providers, and nothing
 * is resolved until get(), which builds a new interactor from fresh provider results on every
 * call.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportChatMessageInteractor_Factory implements Factory<ReportChatMessageInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  public ReportChatMessageInteractor_Factory(Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public ReportChatMessageInteractor get() {
    // Queries the prefs provider first and the messages provider second, then hands both to
    // newInstance, which keeps that positional order.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static ReportChatMessageInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    return new ReportChatMessageInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  /**
   * Builds the interactor from concrete values with no provider lookup and no null check.
   */
  public static ReportChatMessageInteractor newInstance(IClassroomsPrefs classroomPref,
      MessagesService messagesService) {
    return new ReportChatMessageInteractor(classroomPref, messagesService);
  }
}
