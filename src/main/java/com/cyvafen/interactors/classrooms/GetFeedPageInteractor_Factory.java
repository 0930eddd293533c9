/*
 * Produces GetFeedPageInteractor objects from providers of ClassroomsService (not
 * ClassroomsServiceV4), user preferences and baby preferences. Holding providers defers every
 * lookup until get, which fetches one value from each and forwards them to newInstance.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.ClassroomsService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedPageInteractor_Factory implements Factory<GetFeedPageInteractor> {
  private final Provider<ClassroomsService> classroomsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public GetFeedPageInteractor_Factory(Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    this.classroomsServiceProvider = classroomsServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public GetFeedPageInteractor get() {
    // A new interactor is constructed on every call; no instance is kept by the factory.
    return newInstance(classroomsServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get());
  }

  public static GetFeedPageInteractor_Factory create(
      Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    return new GetFeedPageInteractor_Factory(classroomsServiceProvider, userPrefsProvider, babyPrefsProvider);
  }

  /**
   * Follows the same construction path as get but without the providers, for callers that already
   * hold the three values.
   */
  public static GetFeedPageInteractor newInstance(ClassroomsService classroomsService,
      IUserPrefsV2 userPrefsV2, IBabyPrefs iBabyPrefs) {
    return new GetFeedPageInteractor(classroomsService, userPrefsV2, iBabyPrefs);
  }
}
