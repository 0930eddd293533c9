/*
 * Builds InitialAssessmentViewModel objects for Dagger's Factory interface from seven providers:
 * the InitialAssessmentRepository, baby preferences, a Once helper, an event logger, a
 * RefreshPlansEventBus and two coroutine dispatchers. The constructor and create just store the
 * providers. get resolves all seven, left to right, and passes them to newInstance, which calls
 * the view model constructor in the same order. Every get call therefore yields a new view model.
 */
package com.cyvafen.initialassessment.ia;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.utilitiesandroid.eventbus.RefreshPlansEventBus;
import com.cyvafen.utilitiesandroid.once.Once;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitialAssessmentViewModel_Factory implements Factory<InitialAssessmentViewModel> {
  // If this provider is backed by InitialAssessmentRepository_Factory, each resolution builds a
  // new repository, because that factory's get keeps no instance.
  private final Provider<InitialAssessmentRepository> repositoryProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<Once> onceProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<RefreshPlansEventBus> refreshPlansEventBusProvider;

  // ioDispatcherProvider and mainDispatcherProvider share one type, so only their position keeps
  // them apart. A swap in the constructor, create or newInstance still compiles and hands the view
  // model the wrong dispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public InitialAssessmentViewModel_Factory(Provider<InitialAssessmentRepository> repositoryProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<Once> onceProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<RefreshPlansEventBus> refreshPlansEventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.onceProvider = onceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.refreshPlansEventBusProvider = refreshPlansEventBusProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public InitialAssessmentViewModel get() {
    // If a provider throws, the ones after it are not called and no view model is returned.
    return newInstance(repositoryProvider.get(), babyPrefsProvider.get(), onceProvider.get(), eventLoggerProvider.get(), refreshPlansEventBusProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static InitialAssessmentViewModel_Factory create(
      Provider<InitialAssessmentRepository> repositoryProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<Once> onceProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<RefreshPlansEventBus> refreshPlansEventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new InitialAssessmentViewModel_Factory(repositoryProvider, babyPrefsProvider, onceProvider, eventLoggerProvider, refreshPlansEventBusProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static InitialAssessmentViewModel newInstance(InitialAssessmentRepository repository,
      IBabyPrefs babyPrefs, Once once, IEventLogger eventLogger,
      RefreshPlansEventBus refreshPlansEventBus, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new InitialAssessmentViewModel(repository, babyPrefs, once, eventLogger, refreshPlansEventBus, ioDispatcher, mainDispatcher);
  }
}
