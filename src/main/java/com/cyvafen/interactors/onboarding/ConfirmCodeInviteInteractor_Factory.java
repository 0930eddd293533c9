/*
 * Supplies ConfirmCodeInviteInteractor instances from five providers: user prefs, the user
 * service, baby prefs, family prefs and classroom prefs. The constructor only stores them. get()
 * draws one value from each provider, in the order the fields are declared, and forwards them
 * through newInstance to the interactor's constructor. create() is a static shortcut to the
 * constructor. newInstance lets a caller build the interactor from objects it already holds.
 */
package com.cyvafen.interactors.onboarding;

import com.cyvafen.api.UserService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmCodeInviteInteractor_Factory implements Factory<ConfirmCodeInviteInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<IBabyPrefs> babyPrefsV2Provider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IClassroomsPrefs> classroomsPrefsProvider;

  public ConfirmCodeInviteInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<UserService> userServiceProvider, Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<IFamilyPrefs> familyPrefsProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.userServiceProvider = userServiceProvider;
    this.babyPrefsV2Provider = babyPrefsV2Provider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.classroomsPrefsProvider = classroomsPrefsProvider;
  }

  @Override
  public ConfirmCodeInviteInteractor get() {
    // All five values are fetched on every call and are passed by position. IBabyPrefs,
    // IFamilyPrefs and IClassroomsPrefs are distinct types, so an argument in the wrong place
    // fails to compile rather than mixing them up.
    return newInstance(userPrefsProvider.get(), userServiceProvider.get(), babyPrefsV2Provider.get(), familyPrefsProvider.get(), classroomsPrefsProvider.get());
  }

  public static ConfirmCodeInviteInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<UserService> userServiceProvider,
      Provider<IBabyPrefs> babyPrefsV2Provider, Provider<IFamilyPrefs> familyPrefsProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider) {
    return new ConfirmCodeInviteInteractor_Factory(userPrefsProvider, userServiceProvider, babyPrefsV2Provider, familyPrefsProvider, classroomsPrefsProvider);
  }

  public static ConfirmCodeInviteInteractor newInstance(IUserPrefsV2 userPrefs,
      UserService userService, IBabyPrefs babyPrefs, IFamilyPrefs familyPrefs,
      IClassroomsPrefs classroomsPrefs) {
    return new ConfirmCodeInviteInteractor(userPrefs, userService, babyPrefs, familyPrefs, classroomsPrefs);
  }
}
