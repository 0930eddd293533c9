/*
 * Supplies ChooseInterestsViewModel instances to Dagger from an interest-choosing interactor and
 * two coroutine dispatchers. get reads all three providers on every call and constructs a new view
 * model. create only wraps the providers, and newInstance builds a view model directly from ready
 * values.
 */
package com.cyvafen.initialassessment.chooseinterests;

import com.cyvafen.interactors.initialassessment.ChooseInterestInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChooseInterestsViewModel_Factory implements Factory<ChooseInterestsViewModel> {
  private final Provider<ChooseInterestInteractor> chooseInterestInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ChooseInterestsViewModel_Factory(
      Provider<ChooseInterestInteractor> chooseInterestInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.chooseInterestInteractorProvider = chooseInterestInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ChooseInterestsViewModel get() {
    // The IO and main dispatchers have the same type, so only argument position tells them apart.
    // Keep ioDispatcherProvider second and mainDispatcherProvider third, as newInstance expects.
    return newInstance(chooseInterestInteractorProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static ChooseInterestsViewModel_Factory create(
      Provider<ChooseInterestInteractor> chooseInterestInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ChooseInterestsViewModel_Factory(chooseInterestInteractorProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static ChooseInterestsViewModel newInstance(
      ChooseInterestInteractor chooseInterestInteractor, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new ChooseInterestsViewModel(chooseInterestInteractor, ioDispatcher, mainDispatcher);
  }
}
