/*
 * Builds SearchViewModel instances for Dagger from four providers. create wraps the providers in a
 * factory; get takes one value from each provider and hands them to newInstance, which calls the
 * view model constructor. Every get call returns a new SearchViewModel, while whether its
 * dependencies are shared is up to the providers.
 */
package com.cyvafen.catalog.explore.search;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.interactors.catalog.GetExploreSearchConfigurationInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Holding providers instead of values means each get call fetches its dependencies at that
   * moment, not when the factory is built.
   */
  private final Provider<GetExploreSearchConfigurationInteractor> searchConfigurationInteractorProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public SearchViewModel_Factory(
      Provider<GetExploreSearchConfigurationInteractor> searchConfigurationInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IEventLogger> eventLoggerProvider) {
    this.searchConfigurationInteractorProvider = searchConfigurationInteractorProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public SearchViewModel get() {
    // Java evaluates these arguments left to right, so the interactor provider is asked first and
    // the event logger provider last; if one throws, the later ones are never asked.
    return newInstance(searchConfigurationInteractorProvider.get(), disposableProvider.get(), schedulerProvider.get(), eventLoggerProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<GetExploreSearchConfigurationInteractor> searchConfigurationInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IEventLogger> eventLoggerProvider) {
    return new SearchViewModel_Factory(searchConfigurationInteractorProvider, disposableProvider, schedulerProvider, eventLoggerProvider);
  }

  public static SearchViewModel newInstance(
      GetExploreSearchConfigurationInteractor searchConfigurationInteractor,
      CompositeDisposable disposable, SchedulerProvider schedulerProvider,
      IEventLogger eventLogger) {
    // newInstance needs no providers, so callers that already hold the four values can build the
    // view model with it directly.
    return new SearchViewModel(searchConfigurationInteractor, disposable, schedulerProvider, eventLogger);
  }
}
