package com.cyvafen.menu.invitemember;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.interactors.user.InviteMemberInteractor;
import com.cyvafen.interactors.user.ValidateEmailInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds InviteMemberViewModel from five providers that are stored here and resolved only when
 * get() is called.
 */
public final class InviteMemberViewModel_Factory implements Factory<InviteMemberViewModel> {
  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<InviteMemberInteractor> inviteMemberInteractorProvider;

  private final Provider<ValidateEmailInteractor> validateEmailInteractorProvider;

  public InviteMemberViewModel_Factory(Provider<IEventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<InviteMemberInteractor> inviteMemberInteractorProvider,
      Provider<ValidateEmailInteractor> validateEmailInteractorProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.inviteMemberInteractorProvider = inviteMemberInteractorProvider;
    this.validateEmailInteractorProvider = validateEmailInteractorProvider;
  }

  @Override
  public InviteMemberViewModel get() {
    // Each call resolves every provider again and constructs a new view model. The argument order
    // must match the InviteMemberViewModel constructor.
    return newInstance(eventLoggerProvider.get(), schedulerProvider.get(), disposableProvider.get(), inviteMemberInteractorProvider.get(), validateEmailInteractorProvider.get());
  }

  public static InviteMemberViewModel_Factory create(
      Provider<IEventLogger> eventLoggerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<InviteMemberInteractor> inviteMemberInteractorProvider,
      Provider<ValidateEmailInteractor> validateEmailInteractorProvider) {
    return new InviteMemberViewModel_Factory(eventLoggerProvider, schedulerProvider, disposableProvider, inviteMemberInteractorProvider, validateEmailInteractorProvider);
  }

  /**
   * Builds the view model straight from ready values, without going through any provider.
   */
  public static InviteMemberViewModel newInstance(IEventLogger eventLogger,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable,
      InviteMemberInteractor inviteMemberInteractor,
      ValidateEmailInteractor validateEmailInteractor) {
    return new InviteMemberViewModel(eventLogger, schedulerProvider, disposable, inviteMemberInteractor, validateEmailInteractor);
  }
}
