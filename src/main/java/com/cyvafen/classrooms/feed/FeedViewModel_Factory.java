/*
 * Dagger factory for FeedViewModel that keeps one provider per constructor argument and, on every
 * get(), pulls a value from all five and passes them in constructor order. The static methods
 * split those two steps: create() only wraps providers into a factory, while newInstance() builds
 * a view model from values that are already resolved. Because get() asks each provider afresh,
 * whether two view models share a CompositeDisposable or a repository depends on how those
 * providers are scoped.
 */
package com.cyvafen.classrooms.feed;

import com.cyvafen.classrooms.feed.repository.ThemeRepository;
import com.cyvafen.interactors.classrooms.GetFeedPageInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  private final Provider<GetFeedPageInteractor> getFeedPageInteractorProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Queried on every get(), so each view model receives whatever CompositeDisposable this provider
   * yields at that moment.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<FeedPageParser> feedPageParserProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  public FeedViewModel_Factory(Provider<GetFeedPageInteractor> getFeedPageInteractorProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<FeedPageParser> feedPageParserProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.getFeedPageInteractorProvider = getFeedPageInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.disposableProvider = disposableProvider;
    this.feedPageParserProvider = feedPageParserProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public FeedViewModel get() {
    // Arguments follow the FeedViewModel constructor order: interactor, schedulers, disposable,
    // parser, theme repository; all five types differ, so a reordering fails to compile.
    return newInstance(getFeedPageInteractorProvider.get(), schedulersProvider.get(), disposableProvider.get(), feedPageParserProvider.get(), themeRepositoryProvider.get());
  }

  /**
   * No provider is called here; resolution waits until get().
   */
  public static FeedViewModel_Factory create(
      Provider<GetFeedPageInteractor> getFeedPageInteractorProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<FeedPageParser> feedPageParserProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new FeedViewModel_Factory(getFeedPageInteractorProvider, schedulersProvider, disposableProvider, feedPageParserProvider, themeRepositoryProvider);
  }

  /**
   * Lets callers build a view model directly from resolved dependencies, skipping the providers.
   */
  public static FeedViewModel newInstance(GetFeedPageInteractor getFeedPageInteractor,
      SchedulerProvider schedulers, CompositeDisposable disposable,
      FeedPageParser feedPageParser, ThemeRepository themeRepository) {
    return new FeedViewModel(getFeedPageInteractor, schedulers, disposable, feedPageParser, themeRepository);
  }
}
