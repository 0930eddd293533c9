/*
 * Builds EvidenceViewModel objects for Dagger from eight injected providers. The constructor or
 * create only stores the providers without resolving them. Each get call then pulls one value from
 * every provider and passes them, in a fixed order, to newInstance, which calls the
 * EvidenceViewModel constructor. Nothing is cached, so every get yields a new view model.
 */
package com.cyvafen.classrooms.evidences;

import android.content.Context;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.interactors.classrooms.GetFileTypesInteractor;
import com.cyvafen.interactors.classrooms.SendEvidenceInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EvidenceViewModel_Factory implements Factory<EvidenceViewModel> {
  // Each field holds a provider rather than a value, so dependencies are resolved lazily when get
  // runs, not when the factory is built.
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<SendEvidenceInteractor> sendEvidenceInteractorProvider;

  private final Provider<GetFileTypesInteractor> getFileTypesInteractorProvider;

  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<Context> contextProvider;

  public EvidenceViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SendEvidenceInteractor> sendEvidenceInteractorProvider,
      Provider<GetFileTypesInteractor> getFileTypesInteractorProvider,
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<Context> contextProvider) {
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.sendEvidenceInteractorProvider = sendEvidenceInteractorProvider;
    this.getFileTypesInteractorProvider = getFileTypesInteractorProvider;
    this.classroomPrefProvider = classroomPrefProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EvidenceViewModel get() {
    // Providers are queried left to right on every call; whether two view models share an
    // instance, such as the CompositeDisposable, depends on how those providers are bound, not on
    // this factory.
    return newInstance(schedulerProvider.get(), disposableProvider.get(), sendEvidenceInteractorProvider.get(), getFileTypesInteractorProvider.get(), classroomPrefProvider.get(), userExperienceHelperProvider.get(), eventLoggerProvider.get(), contextProvider.get());
  }

  public static EvidenceViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SendEvidenceInteractor> sendEvidenceInteractorProvider,
      Provider<GetFileTypesInteractor> getFileTypesInteractorProvider,
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<Context> contextProvider) {
    // Static entry point equivalent to the constructor; it does no validation, so a null provider
    // only surfaces as an exception when get runs.
    return new EvidenceViewModel_Factory(schedulerProvider, disposableProvider, sendEvidenceInteractorProvider, getFileTypesInteractorProvider, classroomPrefProvider, userExperienceHelperProvider, eventLoggerProvider, contextProvider);
  }

  public static EvidenceViewModel newInstance(SchedulerProvider schedulerProvider,
      CompositeDisposable disposable, SendEvidenceInteractor sendEvidenceInteractor,
      GetFileTypesInteractor getFileTypesInteractor, IClassroomsPrefs classroomPref,
      UserExperienceHelper userExperienceHelper, IEventLogger eventLogger, Context context) {
    // Arguments are passed positionally in the order of the EvidenceViewModel constructor's
    // parameters, so any change to that constructor's signature must be mirrored here and in get.
    return new EvidenceViewModel(schedulerProvider, disposable, sendEvidenceInteractor, getFileTypesInteractor, classroomPref, userExperienceHelper, eventLogger, context);
  }
}
