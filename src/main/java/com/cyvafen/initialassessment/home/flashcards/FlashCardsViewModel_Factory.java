/*
 * Builds FlashCardsViewModel objects for Dagger's Factory interface from a
 * SkillMilestonesInteractor provider and two CoroutineDispatcher providers. create and the
 * constructor only store the providers. Values are drawn from them only inside get, which calls
 * each provider once, left to right, and hands the results to newInstance.
 */
package com.cyvafen.initialassessment.home.flashcards;

import com.cyvafen.interactors.initialassessment.SkillMilestonesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashCardsViewModel_Factory implements Factory<FlashCardsViewModel> {
  private final Provider<SkillMilestonesInteractor> skillMilestonesInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public FlashCardsViewModel_Factory(
      Provider<SkillMilestonesInteractor> skillMilestonesInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.skillMilestonesInteractorProvider = skillMilestonesInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public FlashCardsViewModel get() {
    // A new view model is built on every call. Whether the interactor or the dispatchers are
    // shared between calls depends on the providers passed in, not on this factory.
    return newInstance(skillMilestonesInteractorProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static FlashCardsViewModel_Factory create(
      Provider<SkillMilestonesInteractor> skillMilestonesInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new FlashCardsViewModel_Factory(skillMilestonesInteractorProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static FlashCardsViewModel newInstance(
      SkillMilestonesInteractor skillMilestonesInteractor, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    // The IO and main dispatchers have the same type, so the compiler cannot check their order;
    // only their position keeps them apart.
    return new FlashCardsViewModel(skillMilestonesInteractor, ioDispatcher, mainDispatcher);
  }
}
