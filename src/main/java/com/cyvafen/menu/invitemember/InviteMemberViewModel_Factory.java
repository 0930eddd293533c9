/*
 * Supplies InviteMemberViewModel objects to Dagger by pairing one provider per constructor
 * dependency with a static construction path. create() wraps the providers in a new factory, get()
 * pulls one value from each provider and forwards them to newInstance(), and newInstance() calls
 * the view model constructor directly. Because dependencies are fetched inside get(), whether each
 * call receives fresh or shared objects depends on how each provider is scoped. The providers
 * themselves stay fixed for the factory's lifetime.
 */
package com.cyvafen.menu.invitemember;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.user.InviteMemberInteractor;
import com.cyvafen.interactors.user.ValidateEmailInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds InviteMemberViewModel from seven providers that are stored here and resolved only when
 * get() is called.
 */
public final class InviteMemberViewModel_Factory implements Factory<InviteMemberViewModel> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IEventLogger> eventLoggerProvider;

  /**
   * Named schedulerProvider although it is a Provider of SchedulerProvider; get() unwraps it once
   * per view model.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<InviteMemberInteractor> inviteMemberInteractorProvider;

  private final Provider<ValidateEmailInteractor> validateEmailInteractorProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Stores the providers without calling them, so constructing the factory creates none of the
   * dependencies.
   */
  public InviteMemberViewModel_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<InviteMemberInteractor> inviteMemberInteractorProvider,
      Provider<ValidateEmailInteractor> validateEmailInteractorProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.inviteMemberInteractorProvider = inviteMemberInteractorProvider;
    this.validateEmailInteractorProvider = validateEmailInteractorProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public InviteMemberViewModel get() {
    // Resolves the providers left to right in the constructor's parameter order, and the argument
    // order here must keep matching newInstance's parameter list.
    return newInstance(userPrefsV2Provider.get(), eventLoggerProvider.get(), schedulerProvider.get(), disposableProvider.get(), inviteMemberInteractorProvider.get(), validateEmailInteractorProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Builds a new factory on each call because it holds the caller's providers; nothing is checked
   * here, so a null provider only fails with a NullPointerException when get() runs.
   */
  public static InviteMemberViewModel_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IEventLogger> eventLoggerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<InviteMemberInteractor> inviteMemberInteractorProvider,
      Provider<ValidateEmailInteractor> validateEmailInteractorProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new InviteMemberViewModel_Factory(userPrefsV2Provider, eventLoggerProvider, schedulerProvider, disposableProvider, inviteMemberInteractorProvider, validateEmailInteractorProvider, mainDispatcherProvider);
  }

  /**
   * Static path that skips the providers and builds the view model from dependencies the caller
   * has already resolved.
   */
  public static InviteMemberViewModel newInstance(IUserPrefsV2 userPrefsV2,
      IEventLogger eventLogger, SchedulerProvider schedulerProvider, CompositeDisposable disposable,
      InviteMemberInteractor inviteMemberInteractor,
      ValidateEmailInteractor validateEmailInteractor, CoroutineDispatcher mainDispatcher) {
    return new InviteMemberViewModel(userPrefsV2, eventLogger, schedulerProvider, disposable, inviteMemberInteractor, validateEmailInteractor, mainDispatcher);
  }
}
