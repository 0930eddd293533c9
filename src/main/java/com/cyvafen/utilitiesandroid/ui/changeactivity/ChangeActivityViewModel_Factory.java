/*
 * Builds ChangeActivityViewModel instances for Dagger from a provider of the activity-suggestions
 * interactor and a provider of a coroutine dispatcher. The constructor and create() only keep the
 * providers. get() resolves both on each call and passes them to newInstance, which returns a
 * fresh view model every time.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity;

import com.cyvafen.interactors.activity.LoadActivitySuggestionsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChangeActivityViewModel_Factory implements Factory<ChangeActivityViewModel> {
  private final Provider<LoadActivitySuggestionsInteractor> loadActivitySuggestionsInteractorProvider;

  /**
   * Whatever CoroutineDispatcher this provider supplies is passed to the view model's ioDispatcher
   * parameter.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ChangeActivityViewModel_Factory(
      Provider<LoadActivitySuggestionsInteractor> loadActivitySuggestionsInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.loadActivitySuggestionsInteractorProvider = loadActivitySuggestionsInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ChangeActivityViewModel get() {
    // The interactor is resolved before the dispatcher, matching the view model constructor's
    // parameter order.
    return newInstance(loadActivitySuggestionsInteractorProvider.get(), ioDispatcherProvider.get());
  }

  public static ChangeActivityViewModel_Factory create(
      Provider<LoadActivitySuggestionsInteractor> loadActivitySuggestionsInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ChangeActivityViewModel_Factory(loadActivitySuggestionsInteractorProvider, ioDispatcherProvider);
  }

  /**
   * Builds a view model from dependencies already in hand, without any providers.
   */
  public static ChangeActivityViewModel newInstance(
      LoadActivitySuggestionsInteractor loadActivitySuggestionsInteractor,
      CoroutineDispatcher ioDispatcher) {
    return new ChangeActivityViewModel(loadActivitySuggestionsInteractor, ioDispatcher);
  }
}
