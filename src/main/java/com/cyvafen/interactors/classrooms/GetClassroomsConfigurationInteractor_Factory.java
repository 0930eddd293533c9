/*
 * Dagger factory for GetClassroomsConfigurationInteractor, built from the classrooms service, baby
 * preferences and user preferences. The providers are stored unresolved by the constructor and
 * create. get resolves each one and forwards the results to newInstance, so every get call creates
 * a new interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.ClassroomsService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClassroomsConfigurationInteractor_Factory implements Factory<GetClassroomsConfigurationInteractor> {
  private final Provider<ClassroomsService> classroomsServiceProvider;

  /**
   * Baby preferences sit second, between the service and user preferences, in every signature
   * here.
   */
  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  public GetClassroomsConfigurationInteractor_Factory(
      Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider) {
    this.classroomsServiceProvider = classroomsServiceProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public GetClassroomsConfigurationInteractor get() {
    // The order is service, baby prefs, user prefs; swapping the two preference providers would
    // not match newInstance's parameter types.
    return newInstance(classroomsServiceProvider.get(), babyPrefsProvider.get(), userPrefsProvider.get());
  }

  public static GetClassroomsConfigurationInteractor_Factory create(
      Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider) {
    return new GetClassroomsConfigurationInteractor_Factory(classroomsServiceProvider, babyPrefsProvider, userPrefsProvider);
  }

  public static GetClassroomsConfigurationInteractor newInstance(
      ClassroomsService classroomsService, IBabyPrefs babyPrefs, IUserPrefsV2 userPrefs) {
    // Constructs the interactor directly from resolved dependencies, bypassing the providers.
    return new GetClassroomsConfigurationInteractor(classroomsService, babyPrefs, userPrefs);
  }
}
