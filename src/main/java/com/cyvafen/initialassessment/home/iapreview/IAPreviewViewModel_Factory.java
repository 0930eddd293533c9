/*
 * Builds IAPreviewViewModel objects for Dagger's Factory interface from a MainSkillInteractor
 * provider and two CoroutineDispatcher providers held in final fields. Each get call resolves the
 * three providers and passes the values to newInstance. newInstance can also be called without
 * providers, to build the view model directly from objects already in hand.
 */
package com.cyvafen.initialassessment.home.iapreview;

import com.cyvafen.interactors.initialassessment.MainSkillInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IAPreviewViewModel_Factory implements Factory<IAPreviewViewModel> {
  private final Provider<MainSkillInteractor> mainSkillInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // No null checks are made here; a null provider fails only later, when get calls it.
  public IAPreviewViewModel_Factory(Provider<MainSkillInteractor> mainSkillInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.mainSkillInteractorProvider = mainSkillInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public IAPreviewViewModel get() {
    // Providers are called left to right; if one throws, the later ones are not called.
    return newInstance(mainSkillInteractorProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static IAPreviewViewModel_Factory create(
      Provider<MainSkillInteractor> mainSkillInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new IAPreviewViewModel_Factory(mainSkillInteractorProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static IAPreviewViewModel newInstance(MainSkillInteractor mainSkillInteractor,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new IAPreviewViewModel(mainSkillInteractor, ioDispatcher, mainDispatcher);
  }
}
