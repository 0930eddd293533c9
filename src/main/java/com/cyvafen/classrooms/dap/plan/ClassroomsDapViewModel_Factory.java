/*
 * Builds ClassroomsDapViewModel objects for Dagger from five providers held in final fields. get()
 * pulls one value from each provider and hands them to newInstance, which calls the view model
 * constructor. create() is a static shortcut for this factory's constructor.
 */
package com.cyvafen.classrooms.dap.plan;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ClassroomsDapViewModel_Factory implements Factory<ClassroomsDapViewModel> {
  private final Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider;

  private final Provider<IClassroomsPrefs> classroomsPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until get() runs.
   */
  public ClassroomsDapViewModel_Factory(
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.classroomsBabyDataInteractorProvider = classroomsBabyDataInteractorProvider;
    this.classroomsPrefsProvider = classroomsPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ClassroomsDapViewModel get() {
    // Each call asks every provider again, so each get() yields a new view model. Whether its
    // dependencies, such as the CompositeDisposable, are shared between view models rests on how
    // each provider is bound.
    return newInstance(classroomsBabyDataInteractorProvider.get(), classroomsPrefsProvider.get(), babyPrefsProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }

  public static ClassroomsDapViewModel_Factory create(
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ClassroomsDapViewModel_Factory(classroomsBabyDataInteractorProvider, classroomsPrefsProvider, babyPrefsProvider, disposablesProvider, schedulerProvider);
  }

  /**
   * Passes its arguments through unchanged and in the same order, so any change to the
   * ClassroomsDapViewModel constructor signature has to be mirrored here, in get() and in
   * create().
   */
  public static ClassroomsDapViewModel newInstance(
      GetClassroomsBabyDataInteractor classroomsBabyDataInteractor,
      IClassroomsPrefs classroomsPrefs, IBabyPrefs babyPrefs, CompositeDisposable disposables,
      SchedulerProvider schedulerProvider) {
    return new ClassroomsDapViewModel(classroomsBabyDataInteractor, classroomsPrefs, babyPrefs, disposables, schedulerProvider);
  }
}
