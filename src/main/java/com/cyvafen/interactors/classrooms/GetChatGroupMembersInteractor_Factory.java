/*
 * Dagger factory for GetChatGroupMembersInteractor, which takes three dependencies: classroom
 * preferences, a messages service and user preferences. The constructor and create only store the
 * three providers. get resolves each one and forwards the values to newInstance, so each call
 * constructs a new interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.MessagesService;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatGroupMembersInteractor_Factory implements Factory<GetChatGroupMembersInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<MessagesService> messagesServiceProvider;

  /**
   * The third dependency, user preferences, is resolved last in get.
   */
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  public GetChatGroupMembersInteractor_Factory(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.messagesServiceProvider = messagesServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
  }

  @Override
  public GetChatGroupMembersInteractor get() {
    // The resolution order of classroom prefs, messages service, then user prefs must stay aligned
    // with newInstance's parameter list.
    return newInstance(classroomPrefProvider.get(), messagesServiceProvider.get(), userPrefsV2Provider.get());
  }

  public static GetChatGroupMembersInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<MessagesService> messagesServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider) {
    return new GetChatGroupMembersInteractor_Factory(classroomPrefProvider, messagesServiceProvider, userPrefsV2Provider);
  }

  public static GetChatGroupMembersInteractor newInstance(
      IClassroomsPrefs classroomPref, MessagesService messagesService, IUserPrefsV2 userPrefsV2) {
    // Builds the interactor from ready values without going through any provider.
    return new GetChatGroupMembersInteractor(classroomPref, messagesService, userPrefsV2);
  }
}
