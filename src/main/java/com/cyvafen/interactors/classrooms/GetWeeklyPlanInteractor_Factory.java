/*
 * Dagger factory for GetWeeklyPlanInteractor, built from the classrooms service, user preferences
 * and baby preferences. The three providers are stored unresolved and are resolved only inside
 * get. get forwards the resolved values to newInstance, so each call constructs a new interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.ClassroomsService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWeeklyPlanInteractor_Factory implements Factory<GetWeeklyPlanInteractor> {
  private final Provider<ClassroomsService> classroomsServiceProvider;

  /**
   * Here user preferences come before baby preferences in the constructor, get and newInstance.
   */
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public GetWeeklyPlanInteractor_Factory(Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    this.classroomsServiceProvider = classroomsServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public GetWeeklyPlanInteractor get() {
    // The order is service, user prefs, baby prefs; it must match newInstance exactly, since the
    // two preference types differ.
    return newInstance(classroomsServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get());
  }

  public static GetWeeklyPlanInteractor_Factory create(
      Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    return new GetWeeklyPlanInteractor_Factory(classroomsServiceProvider, userPrefsProvider, babyPrefsProvider);
  }

  public static GetWeeklyPlanInteractor newInstance(
      ClassroomsService classroomsService, IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs) {
    // Builds the interactor from concrete dependencies without involving any provider.
    return new GetWeeklyPlanInteractor(classroomsService, userPrefs, babyPrefs);
  }
}
