/*
 * Builds ClassroomsHomeViewModel objects for Dagger from two providers, one for the baby-data
 * interactor and one for the scheduler provider; each get resolves both and constructs a new view
 * model through newInstance.
 */
package com.cyvafen.classrooms.home;

import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ClassroomsHomeViewModel_Factory implements Factory<ClassroomsHomeViewModel> {
  private final Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ClassroomsHomeViewModel_Factory(
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.classroomsBabyDataInteractorProvider = classroomsBabyDataInteractorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ClassroomsHomeViewModel get() {
    // Both providers are asked afresh on every call, so the view model receives whatever instances
    // their bindings hand out at that moment.
    return newInstance(classroomsBabyDataInteractorProvider.get(), schedulerProvider.get());
  }

  public static ClassroomsHomeViewModel_Factory create(
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ClassroomsHomeViewModel_Factory(classroomsBabyDataInteractorProvider, schedulerProvider);
  }

  public static ClassroomsHomeViewModel newInstance(
      GetClassroomsBabyDataInteractor classroomsBabyDataInteractor,
      SchedulerProvider schedulerProvider) {
    // Parameter order mirrors the ClassroomsHomeViewModel constructor, with the interactor first
    // and the scheduler provider second.
    return new ClassroomsHomeViewModel(classroomsBabyDataInteractor, schedulerProvider);
  }
}
