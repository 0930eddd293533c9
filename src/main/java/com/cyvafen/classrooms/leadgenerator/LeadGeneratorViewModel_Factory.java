/*
 * Dagger factory that holds five Providers and builds LeadGeneratorViewModel from them. get
 * resolves each provider in constructor parameter order and passes the results to newInstance,
 * which calls the constructor. create only wraps the providers and, unlike the event bus
 * factories, returns a new factory object on every call. Every get call builds a new view model
 * and queries every provider again, so whether dependencies are shared depends on how each
 * provider is bound.
 */
package com.cyvafen.classrooms.leadgenerator;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.interactors.classrooms.SendClassroomInviteInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.validation.EmailValidator;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LeadGeneratorViewModel_Factory implements Factory<LeadGeneratorViewModel> {
  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<SendClassroomInviteInteractor> sendClassroomsInviteInteractorProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Queried on every get, so each view model gets whatever CompositeDisposable this provider
   * returns at that moment.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public LeadGeneratorViewModel_Factory(Provider<EmailValidator> emailValidatorProvider,
      Provider<SendClassroomInviteInteractor> sendClassroomsInviteInteractorProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.emailValidatorProvider = emailValidatorProvider;
    this.sendClassroomsInviteInteractorProvider = sendClassroomsInviteInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.disposablesProvider = disposablesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public LeadGeneratorViewModel get() {
    // Providers are queried left to right; if one throws, construction stops and no view model is
    // created.
    return newInstance(emailValidatorProvider.get(), sendClassroomsInviteInteractorProvider.get(), schedulersProvider.get(), disposablesProvider.get(), eventLoggerProvider.get());
  }

  public static LeadGeneratorViewModel_Factory create(
      Provider<EmailValidator> emailValidatorProvider,
      Provider<SendClassroomInviteInteractor> sendClassroomsInviteInteractorProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    // Stores the providers without calling them, so no dependency is resolved until get runs.
    return new LeadGeneratorViewModel_Factory(emailValidatorProvider, sendClassroomsInviteInteractorProvider, schedulersProvider, disposablesProvider, eventLoggerProvider);
  }

  public static LeadGeneratorViewModel newInstance(EmailValidator emailValidator,
      SendClassroomInviteInteractor sendClassroomsInviteInteractor,
      SchedulerProvider schedulers, CompositeDisposable disposables, IEventLogger eventLogger) {
    // Builds the view model straight from already-resolved objects, with no Provider lookups
    // involved.
    return new LeadGeneratorViewModel(emailValidator, sendClassroomsInviteInteractor, schedulers, disposables, eventLogger);
  }
}
