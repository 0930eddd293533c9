/*
 * Builds GetClassroomsBabyDataInteractor instances for Dagger from providers of ClassroomsService,
 * IUserPrefsV2, IBabyPrefs and IClassroomsPrefs; unlike the calendar factories it passes no
 * CoroutineDispatcher. The providers are stored on construction and resolved only in get(). get()
 * forwards the four instances to newInstance, so each call builds a new interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.ClassroomsService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClassroomsBabyDataInteractor_Factory implements Factory<GetClassroomsBabyDataInteractor> {
  private final Provider<ClassroomsService> classroomsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Source of the classrooms prefs, passed as the interactor's fourth and last argument.
   */
  private final Provider<IClassroomsPrefs> classroomsPrefsProvider;

  public GetClassroomsBabyDataInteractor_Factory(
      Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider) {
    this.classroomsServiceProvider = classroomsServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.classroomsPrefsProvider = classroomsPrefsProvider;
  }

  @Override
  public GetClassroomsBabyDataInteractor get() {
    // Argument order must match newInstance's parameter list; the four types all differ, so a swap
    // would fail to compile instead of mis-wiring.
    return newInstance(classroomsServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), classroomsPrefsProvider.get());
  }

  public static GetClassroomsBabyDataInteractor_Factory create(
      Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider) {
    return new GetClassroomsBabyDataInteractor_Factory(classroomsServiceProvider, userPrefsProvider, babyPrefsProvider, classroomsPrefsProvider);
  }

  /**
   * Usable without Dagger when the dependencies are already at hand.
   */
  public static GetClassroomsBabyDataInteractor newInstance(
      ClassroomsService classroomsService, IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      IClassroomsPrefs classroomsPrefs) {
    return new GetClassroomsBabyDataInteractor(classroomsService, userPrefs, babyPrefs, classroomsPrefs);
  }
}
