/*
 * Builds CollectionsViewModel from three providers. The constructor or create() stores them, and
 * each get() resolves all three in constructor order and passes them to newInstance, which calls
 * the view model's constructor.
 */
package com.cyvafen.catalog.explore.collections;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.interactors.catalog.GetExploreCollectionsInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class CollectionsViewModel_Factory implements Factory<CollectionsViewModel> {
  /**
   * Kept as a provider, so the interactor is resolved only when a view model is built, not when
   * this factory is made.
   */
  private final Provider<GetExploreCollectionsInteractor> getExploreCollectionsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public CollectionsViewModel_Factory(
      Provider<GetExploreCollectionsInteractor> getExploreCollectionsProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IEventLogger> eventLoggerProvider) {
    this.getExploreCollectionsProvider = getExploreCollectionsProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public CollectionsViewModel get() {
    // Resolves all three providers again on every call; whether the results are shared across view
    // models depends on the providers, not on this class.
    return newInstance(getExploreCollectionsProvider.get(), schedulerProvider.get(), eventLoggerProvider.get());
  }

  public static CollectionsViewModel_Factory create(
      Provider<GetExploreCollectionsInteractor> getExploreCollectionsProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IEventLogger> eventLoggerProvider) {
    return new CollectionsViewModel_Factory(getExploreCollectionsProvider, schedulerProvider, eventLoggerProvider);
  }

  /**
   * Constructs directly from ready values, bypassing the providers.
   */
  public static CollectionsViewModel newInstance(
      GetExploreCollectionsInteractor getExploreCollections, SchedulerProvider schedulerProvider,
      IEventLogger eventLogger) {
    return new CollectionsViewModel(getExploreCollections, schedulerProvider, eventLogger);
  }
}
