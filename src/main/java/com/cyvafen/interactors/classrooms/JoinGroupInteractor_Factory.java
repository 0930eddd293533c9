/*
 * Dagger factory for JoinGroupInteractor, built from classroom preferences and a messages service.
 * The constructor and create just keep the providers. get resolves both and passes them to
 * newInstance, so each get call yields a new interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinGroupInteractor_Factory implements Factory<JoinGroupInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  public JoinGroupInteractor_Factory(Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public JoinGroupInteractor get() {
    // Preferences are resolved first and the messages service second, matching newInstance.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static JoinGroupInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    return new JoinGroupInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  public static JoinGroupInteractor newInstance(IClassroomsPrefs classroomPref,
      MessagesService messagesService) {
    // Calls the interactor constructor directly with the given instances.
    return new JoinGroupInteractor(classroomPref, messagesService);
  }
}
