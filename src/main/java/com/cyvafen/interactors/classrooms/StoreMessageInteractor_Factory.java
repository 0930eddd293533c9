/*
 * Supplies StoreMessageInteractor objects from a classroom preferences provider and a
 * MessagesService provider. The two stored providers are resolved on every get(), and a new
 * interactor is returned each time, with no caching held in this class.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreMessageInteractor_Factory implements Factory<StoreMessageInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  public StoreMessageInteractor_Factory(Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public StoreMessageInteractor get() {
    // Prefs are fetched before the messages service; a provider left null at construction raises
    // NullPointerException only at this point.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get());
  }

  public static StoreMessageInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider) {
    return new StoreMessageInteractor_Factory(classroomPrefProvider, messagesServiceProvider);
  }

  /**
   * Lets a caller build the interactor from instances it already holds, bypassing the providers.
   */
  public static StoreMessageInteractor newInstance(IClassroomsPrefs classroomPref,
      MessagesService messagesService) {
    return new StoreMessageInteractor(classroomPref, messagesService);
  }
}
