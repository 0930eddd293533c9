package com.cyvafen.nps.npsfeedback;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.interactors.nps.NpsOptionsInteractor;
import com.cyvafen.interactors.nps.SubmitNpsSurveyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds NpsFeedbackViewModel from six providers. Each call to get() builds a new view model and
 * asks every provider again, so shared instances exist only where a provider's own scope supplies
 * them.
 */
public final class NpsFeedbackViewModel_Factory implements Factory<NpsFeedbackViewModel> {
  private final Provider<NpsOptionsInteractor> npsOptionsInteractorProvider;

  private final Provider<SubmitNpsSurveyInteractor> submitNpsSurveyInteractorProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Both dispatchers have the type CoroutineDispatcher, so only argument position keeps IO and
   * main apart. Swapping them still compiles.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public NpsFeedbackViewModel_Factory(
      Provider<NpsOptionsInteractor> npsOptionsInteractorProvider,
      Provider<SubmitNpsSurveyInteractor> submitNpsSurveyInteractorProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.npsOptionsInteractorProvider = npsOptionsInteractorProvider;
    this.submitNpsSurveyInteractorProvider = submitNpsSurveyInteractorProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public NpsFeedbackViewModel get() {
    // All six providers are resolved, in constructor order, before the view model is built. A
    // failure in any provider stops construction.
    return newInstance(npsOptionsInteractorProvider.get(), submitNpsSurveyInteractorProvider.get(), familyPrefsProvider.get(), eventLoggerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static NpsFeedbackViewModel_Factory create(
      Provider<NpsOptionsInteractor> npsOptionsInteractorProvider,
      Provider<SubmitNpsSurveyInteractor> submitNpsSurveyInteractorProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new NpsFeedbackViewModel_Factory(npsOptionsInteractorProvider, submitNpsSurveyInteractorProvider, familyPrefsProvider, eventLoggerProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Builds the view model from instances already in hand and skips the providers. The argument
   * order must match the NpsFeedbackViewModel constructor.
   */
  public static NpsFeedbackViewModel newInstance(NpsOptionsInteractor npsOptionsInteractor,
      SubmitNpsSurveyInteractor submitNpsSurveyInteractor, IFamilyPrefs familyPrefs,
      IEventLogger eventLogger, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new NpsFeedbackViewModel(npsOptionsInteractor, submitNpsSurveyInteractor, familyPrefs, eventLogger, ioDispatcher, mainDispatcher);
  }
}
