/*
 * Builds ClassroomsDailyViewModel objects for Dagger from eleven providers held in final fields,
 * covering four interactors, the activity repository, three preference stores, a
 * CompositeDisposable, a scheduler source and an event logger. get() pulls one value from every
 * provider and passes them to newInstance, which calls the view model constructor in a fixed
 * argument order. create() only wraps the providers in a new factory. No provider is called before
 * get(), and the factory keeps no other state.
 */
package com.cyvafen.classrooms.dap.plan.daily;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.dap.activity.data.IActivityRepo;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.activity.MarkActivityAsCompletedInteractor;
import com.cyvafen.interactors.classrooms.ClassroomActivitiesInteractor;
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor;
import com.cyvafen.interactors.inapps.NotifyPendingMessageInteractionInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ClassroomsDailyViewModel_Factory implements Factory<ClassroomsDailyViewModel> {
  private final Provider<ClassroomActivitiesInteractor> classroomActivitiesInteractorProvider;

  private final Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider;

  private final Provider<IActivityRepo> activityRepoProvider;

  private final Provider<IClassroomsPrefs> classroomsPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Feeds the view model's scheduler source, and this provider is separate from any scheduler
   * given to the fragment itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MarkActivityAsCompletedInteractor> markActivityAsCompletedInteractorProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  /**
   * The field and parameter are named notifyInDapInteraction while the type is
   * NotifyPendingMessageInteractionInteractor, so code that lists dependencies by type should look
   * for the type name.
   */
  private final Provider<NotifyPendingMessageInteractionInteractor> notifyInDapInteractionInteractorProvider;

  /**
   * Only stores the eleven providers. Because each has a distinct type argument, passing them in
   * the wrong order to this constructor or to create() fails to compile rather than binding the
   * wrong object.
   */
  public ClassroomsDailyViewModel_Factory(
      Provider<ClassroomActivitiesInteractor> classroomActivitiesInteractorProvider,
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<IActivityRepo> activityRepoProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MarkActivityAsCompletedInteractor> markActivityAsCompletedInteractorProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<NotifyPendingMessageInteractionInteractor> notifyInDapInteractionInteractorProvider) {
    this.classroomActivitiesInteractorProvider = classroomActivitiesInteractorProvider;
    this.classroomsBabyDataInteractorProvider = classroomsBabyDataInteractorProvider;
    this.activityRepoProvider = activityRepoProvider;
    this.classroomsPrefsProvider = classroomsPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
    this.markActivityAsCompletedInteractorProvider = markActivityAsCompletedInteractorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.notifyInDapInteractionInteractorProvider = notifyInDapInteractionInteractorProvider;
  }

  @Override
  public ClassroomsDailyViewModel get() {
    // The providers are read in the same order as the constructor parameters, and every get()
    // reads all eleven again, so each call yields a new view model. Whether dependencies like the
    // CompositeDisposable or the repository are shared across view models depends on how each
    // provider is bound. If any provider throws, the exception propagates and no view model is
    // built.
    return newInstance(classroomActivitiesInteractorProvider.get(), classroomsBabyDataInteractorProvider.get(), activityRepoProvider.get(), classroomsPrefsProvider.get(), babyPrefsProvider.get(), userPrefsProvider.get(), disposablesProvider.get(), schedulerProvider.get(), markActivityAsCompletedInteractorProvider.get(), eventLoggerProvider.get(), notifyInDapInteractionInteractorProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor. It does not cache, so each call
   * returns a new factory.
   */
  public static ClassroomsDailyViewModel_Factory create(
      Provider<ClassroomActivitiesInteractor> classroomActivitiesInteractorProvider,
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<IActivityRepo> activityRepoProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MarkActivityAsCompletedInteractor> markActivityAsCompletedInteractorProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<NotifyPendingMessageInteractionInteractor> notifyInDapInteractionInteractorProvider) {
    return new ClassroomsDailyViewModel_Factory(classroomActivitiesInteractorProvider, classroomsBabyDataInteractorProvider, activityRepoProvider, classroomsPrefsProvider, babyPrefsProvider, userPrefsProvider, disposablesProvider, schedulerProvider, markActivityAsCompletedInteractorProvider, eventLoggerProvider, notifyInDapInteractionInteractorProvider);
  }

  /**
   * Plain pass-through to the ClassroomsDailyViewModel constructor that needs no providers, so
   * callers can supply fixed objects directly. A change to that constructor's parameters must be
   * repeated here and in get().
   */
  public static ClassroomsDailyViewModel newInstance(
      ClassroomActivitiesInteractor classroomActivitiesInteractor,
      GetClassroomsBabyDataInteractor classroomsBabyDataInteractor,
      IActivityRepo activityRepo, IClassroomsPrefs classroomsPrefs, IBabyPrefs babyPrefs,
      IUserPrefsV2 userPrefs, CompositeDisposable disposables,
      SchedulerProvider schedulerProvider,
      MarkActivityAsCompletedInteractor markActivityAsCompletedInteractor,
      IEventLogger eventLogger,
      NotifyPendingMessageInteractionInteractor notifyInDapInteractionInteractor) {
    return new ClassroomsDailyViewModel(classroomActivitiesInteractor, classroomsBabyDataInteractor, activityRepo, classroomsPrefs, babyPrefs, userPrefs, disposables, schedulerProvider, markActivityAsCompletedInteractor, eventLogger, notifyInDapInteractionInteractor);
  }
}
