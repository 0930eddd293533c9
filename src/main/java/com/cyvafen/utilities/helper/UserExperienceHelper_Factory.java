/*
 * Builds a UserExperienceHelper from four preference stores supplied as providers. create stores
 * the providers, and each get call asks every provider for its current value. It then passes those
 * values in constructor order to newInstance, which builds a new helper every time.
 */
package com.cyvafen.utilities.helper;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserExperienceHelper_Factory implements Factory<UserExperienceHelper> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IClassroomsPrefs> classroomPrefsProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public UserExperienceHelper_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IClassroomsPrefs> classroomPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.classroomPrefsProvider = classroomPrefsProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public UserExperienceHelper get() {
    // Arguments are evaluated left to right, so the providers are queried in user, classroom,
    // family, baby order. The factory caches nothing, so two get calls yield two helpers.
    return newInstance(userPrefsV2Provider.get(), classroomPrefsProvider.get(),
        familyPrefsProvider.get(), babyPrefsProvider.get());
  }

  public static UserExperienceHelper_Factory create(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IClassroomsPrefs> classroomPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    return new UserExperienceHelper_Factory(userPrefsV2Provider, classroomPrefsProvider, familyPrefsProvider, babyPrefsProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the four stores.
   */
  public static UserExperienceHelper newInstance(IUserPrefsV2 userPrefsV2,
      IClassroomsPrefs classroomPrefs, IFamilyPrefs familyPrefs, IBabyPrefs babyPrefs) {
    return new UserExperienceHelper(userPrefsV2, classroomPrefs, familyPrefs, babyPrefs);
  }
}
