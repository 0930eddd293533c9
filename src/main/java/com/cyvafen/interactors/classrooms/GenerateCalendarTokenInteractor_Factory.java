/*
 * Builds GenerateCalendarTokenInteractor objects from providers of ClassroomsService,
 * IUserPrefsV2, IBabyPrefs and IClassroomsPrefs; unlike the other factories in this package, it
 * supplies no dispatcher. The providers are stored at construction. Each get call resolves all
 * four and hands them through newInstance to the interactor constructor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.ClassroomsService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateCalendarTokenInteractor_Factory implements Factory<GenerateCalendarTokenInteractor> {
  private final Provider<ClassroomsService> classroomsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  /**
   * Supplies the IBabyPrefs value that becomes the third constructor argument.
   */
  private final Provider<IBabyPrefs> babyPrefsV2Provider;

  private final Provider<IClassroomsPrefs> classroomsPrefsProvider;

  public GenerateCalendarTokenInteractor_Factory(
      Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider) {
    this.classroomsServiceProvider = classroomsServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsV2Provider = babyPrefsV2Provider;
    this.classroomsPrefsProvider = classroomsPrefsProvider;
  }

  @Override
  public GenerateCalendarTokenInteractor get() {
    // Makes four lookups per call, in argument order, then builds a new interactor; nothing is
    // reused from earlier calls.
    return newInstance(classroomsServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsV2Provider.get(), classroomsPrefsProvider.get());
  }

  public static GenerateCalendarTokenInteractor_Factory create(
      Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider) {
    return new GenerateCalendarTokenInteractor_Factory(classroomsServiceProvider, userPrefsV2Provider, babyPrefsV2Provider, classroomsPrefsProvider);
  }

  /**
   * Entry point for callers that already hold all four dependencies.
   */
  public static GenerateCalendarTokenInteractor newInstance(
      ClassroomsService classroomsService, IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefsV2,
      IClassroomsPrefs classroomsPrefs) {
    return new GenerateCalendarTokenInteractor(classroomsService, userPrefsV2, babyPrefsV2, classroomsPrefs);
  }
}
