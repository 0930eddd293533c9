/*
 * Builds UpdateMilestonesViewModel instances through Dagger's Factory from four providers. The
 * constructor only stores them. get() pulls one value from each in declaration order and passes
 * them to newInstance, which calls the view model constructor. create() is a static shortcut for
 * the constructor, and newInstance can be used directly when the four values are already at hand.
 */
package com.cyvafen.milestones.update;

import com.cyvafen.milestones.update.v2.repository.UpdateMilestonesRepository;
import com.cyvafen.utilitiesandroid.eventbus.milestones.UpdateMilestonesEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No instance is cached. Every get() asks all four providers again and builds a fresh
 * UpdateMilestonesViewModel.
 */
public final class UpdateMilestonesViewModel_Factory implements Factory<UpdateMilestonesViewModel> {
  private final Provider<UpdateMilestonesRepository> updateMilestonesRepositoryProvider;

  private final Provider<UpdateMilestonesEventBus> updateMilestonesEventBusProvider;

  /**
   * Two providers share the type CoroutineDispatcher, so only their position tells main from io;
   * swapping them in the constructor or create() would still compile but hand the view model the
   * wrong dispatchers.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateMilestonesViewModel_Factory(
      Provider<UpdateMilestonesRepository> updateMilestonesRepositoryProvider,
      Provider<UpdateMilestonesEventBus> updateMilestonesEventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.updateMilestonesRepositoryProvider = updateMilestonesRepositoryProvider;
    this.updateMilestonesEventBusProvider = updateMilestonesEventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateMilestonesViewModel get() {
    // Providers are called left to right, so if one throws, the later ones are never asked and no
    // view model is built.
    return newInstance(updateMilestonesRepositoryProvider.get(), updateMilestonesEventBusProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateMilestonesViewModel_Factory create(
      Provider<UpdateMilestonesRepository> updateMilestonesRepositoryProvider,
      Provider<UpdateMilestonesEventBus> updateMilestonesEventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateMilestonesViewModel_Factory(updateMilestonesRepositoryProvider, updateMilestonesEventBusProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  public static UpdateMilestonesViewModel newInstance(
      UpdateMilestonesRepository updateMilestonesRepository,
      UpdateMilestonesEventBus updateMilestonesEventBus, CoroutineDispatcher mainDispatcher,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateMilestonesViewModel(updateMilestonesRepository, updateMilestonesEventBus, mainDispatcher, ioDispatcher);
  }
}
