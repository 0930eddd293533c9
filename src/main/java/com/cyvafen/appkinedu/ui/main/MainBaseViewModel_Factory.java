/*
 * Dagger factory that builds a MainBaseViewModel from six dependencies: a classrooms baby-data
 * interactor, a SchedulerProvider, a UserExperienceHelper, a plan-status interactor, a
 * CompositeDisposable and a coroutine dispatcher. The constructor and create store one Provider
 * per dependency, and get resolves each one and hands them to newInstance, which calls the view
 * model's constructor. Providers are stored instead of values, so nothing is resolved until get
 * runs.
 */
package com.cyvafen.appkinedu.ui.main;

import com.cyvafen.interactors.account.GetPlanStatusInteractor;
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainBaseViewModel_Factory implements Factory<MainBaseViewModel> {
  /**
   * The six provider fields follow the order of the view model's constructor parameters, so a new
   * dependency must be added in the same position in the fields, the constructor, create, get and
   * newInstance alike.
   */
  private final Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<GetPlanStatusInteractor> getPlanStatusInteractorProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MainBaseViewModel_Factory(
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<GetPlanStatusInteractor> getPlanStatusInteractorProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.classroomsBabyDataInteractorProvider = classroomsBabyDataInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.getPlanStatusInteractorProvider = getPlanStatusInteractorProvider;
    this.disposablesProvider = disposablesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MainBaseViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If,
    // for example, the scheduler provider throws, the four providers after it are never called.
    // Every call builds a new view model.
    return newInstance(classroomsBabyDataInteractorProvider.get(), schedulerProvider.get(),
        userExperienceHelperProvider.get(), getPlanStatusInteractorProvider.get(),
        disposablesProvider.get(), ioDispatcherProvider.get());
  }

  public static MainBaseViewModel_Factory create(
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<GetPlanStatusInteractor> getPlanStatusInteractorProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MainBaseViewModel_Factory(classroomsBabyDataInteractorProvider, schedulerProvider,
        userExperienceHelperProvider, getPlanStatusInteractorProvider, disposablesProvider,
        ioDispatcherProvider);
  }

  /**
   * A caller that holds concrete values can build the view model here without any providers.
   */
  public static MainBaseViewModel newInstance(
      GetClassroomsBabyDataInteractor classroomsBabyDataInteractor,
      SchedulerProvider schedulerProvider, UserExperienceHelper userExperienceHelper,
      GetPlanStatusInteractor getPlanStatusInteractor, CompositeDisposable disposables,
      CoroutineDispatcher ioDispatcher) {
    return new MainBaseViewModel(classroomsBabyDataInteractor, schedulerProvider,
        userExperienceHelper, getPlanStatusInteractor, disposables, ioDispatcher);
  }
}
