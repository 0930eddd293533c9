/*
 * Supplies InAppViewModel instances to Dagger from four providers: the in-app repository, the
 * interaction-notify interactor and two coroutine dispatchers. Every get call reads each provider
 * afresh and builds a new view model. Any sharing of the dependencies therefore comes from what
 * the providers themselves return. create wraps the providers into a factory, while newInstance
 * builds a view model directly from ready values.
 */
package com.cyvafen.inapps;

import com.cyvafen.inapps.repository.IInappRepository;
import com.cyvafen.interactors.inapps.NotifyInAppInteractionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InAppViewModel_Factory implements Factory<InAppViewModel> {
  private final Provider<IInappRepository> inAppAddRepositoryProvider;

  private final Provider<NotifyInAppInteractionInteractor> notifyInAppInteractionInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public InAppViewModel_Factory(Provider<IInappRepository> inAppAddRepositoryProvider,
      Provider<NotifyInAppInteractionInteractor> notifyInAppInteractionInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.inAppAddRepositoryProvider = inAppAddRepositoryProvider;
    this.notifyInAppInteractionInteractorProvider = notifyInAppInteractionInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public InAppViewModel get() {
    // Both dispatcher arguments have the type CoroutineDispatcher, so the compiler cannot catch a
    // swap. The IO provider must stay third and the main provider fourth to match newInstance's
    // parameters.
    return newInstance(inAppAddRepositoryProvider.get(), notifyInAppInteractionInteractorProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static InAppViewModel_Factory create(
      Provider<IInappRepository> inAppAddRepositoryProvider,
      Provider<NotifyInAppInteractionInteractor> notifyInAppInteractionInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new InAppViewModel_Factory(inAppAddRepositoryProvider, notifyInAppInteractionInteractorProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static InAppViewModel newInstance(IInappRepository inAppAddRepository,
      NotifyInAppInteractionInteractor notifyInAppInteractionInteractor,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new InAppViewModel(inAppAddRepository, notifyInAppInteractionInteractor, ioDispatcher, mainDispatcher);
  }
}
