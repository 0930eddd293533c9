package com.cyvafen.nps;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.nps.SubmitNpsSurveyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Nothing is cached here. Each get() resolves all five providers and constructs a new
 * NpsViewModel.
 */
public final class NpsViewModel_Factory implements Factory<NpsViewModel> {
  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<SubmitNpsSurveyInteractor> submitNpsSurveyInteractorProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * This field has the same type as mainDispatcherProvider. Only the position of the argument
   * tells the two apart, so keep the order the same in the constructor, create and newInstance.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public NpsViewModel_Factory(Provider<IEventLogger> eventLoggerProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<SubmitNpsSurveyInteractor> submitNpsSurveyInteractorProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.submitNpsSurveyInteractorProvider = submitNpsSurveyInteractorProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NpsViewModel get() {
    // The argument order mirrors the NpsViewModel constructor, and mainDispatcher must come before
    // ioDispatcher.
    return newInstance(eventLoggerProvider.get(), userPrefsV2Provider.get(), submitNpsSurveyInteractorProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static NpsViewModel_Factory create(Provider<IEventLogger> eventLoggerProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<SubmitNpsSurveyInteractor> submitNpsSurveyInteractorProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NpsViewModel_Factory(eventLoggerProvider, userPrefsV2Provider, submitNpsSurveyInteractorProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  public static NpsViewModel newInstance(IEventLogger eventLogger, IUserPrefsV2 userPrefsV2,
      SubmitNpsSurveyInteractor submitNpsSurveyInteractor, CoroutineDispatcher mainDispatcher,
      CoroutineDispatcher ioDispatcher) {
    return new NpsViewModel(eventLogger, userPrefsV2, submitNpsSurveyInteractor, mainDispatcher, ioDispatcher);
  }
}
