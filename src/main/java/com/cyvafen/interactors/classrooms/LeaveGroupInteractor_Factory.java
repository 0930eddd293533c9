/*
 * Dagger factory for LeaveGroupInteractor, taking classroom preferences and a messages service.
 * The providers are stored at construction and resolved only when get runs. get forwards the two
 * values to newInstance, so every call creates a fresh interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveGroupInteractor_Factory implements Factory<LeaveGroupInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  public LeaveGroupInteractor_Factory(Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public LeaveGroupInteractor get() {
    // The argument order, preferences then messages service, follows newInstance's parameters.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static LeaveGroupInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    return new LeaveGroupInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  public static LeaveGroupInteractor newInstance(IClassroomsPrefs classroomPref,
      MessagesService messagesService) {
    // Builds the interactor from ready dependencies, with no provider lookup.
    return new LeaveGroupInteractor(classroomPref, messagesService);
  }
}
