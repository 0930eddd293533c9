/*
 * Supplies SearchResultsViewModel instances to Dagger from seven providers. create stores the
 * providers in a new factory; get asks each provider for a value in constructor order and passes
 * the values to newInstance, which runs the view model constructor. Every get call returns a fresh
 * SearchResultsViewModel, while sharing of the seven dependencies is left to the providers. It
 * takes the same inputs as SkillContentViewModel_Factory plus an event logger.
 */
package com.cyvafen.catalog.explore.searchresults;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.catalog.explore.collectiondetail.IExploreContentListMutatorHelper;
import com.cyvafen.interactors.catalog.SearchExploreCatalogInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  /**
   * The seven provider fields are final and set once in the constructor; none is checked for null,
   * so a null provider fails only when get runs.
   */
  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<SearchExploreCatalogInteractor> searchInteractorProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<IExploreContentListMutatorHelper> contentListMutatorHelperProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public SearchResultsViewModel_Factory(
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<SearchExploreCatalogInteractor> searchInteractorProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IVidasStore> vidasStoreProvider,
      Provider<IExploreContentListMutatorHelper> contentListMutatorHelperProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.searchInteractorProvider = searchInteractorProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.contentListMutatorHelperProvider = contentListMutatorHelperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public SearchResultsViewModel get() {
    // Arguments are evaluated left to right, from the user experience helper to the event logger;
    // if one provider throws, the later ones are never asked and no view model is built.
    return newInstance(userExperienceHelperProvider.get(), searchInteractorProvider.get(), disposablesProvider.get(), schedulerProvider.get(), vidasStoreProvider.get(), contentListMutatorHelperProvider.get(), eventLoggerProvider.get());
  }

  public static SearchResultsViewModel_Factory create(
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<SearchExploreCatalogInteractor> searchInteractorProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IVidasStore> vidasStoreProvider,
      Provider<IExploreContentListMutatorHelper> contentListMutatorHelperProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    // create builds the same factory as the constructor does, giving callers a static way to
    // obtain one.
    return new SearchResultsViewModel_Factory(userExperienceHelperProvider, searchInteractorProvider, disposablesProvider, schedulerProvider, vidasStoreProvider, contentListMutatorHelperProvider, eventLoggerProvider);
  }

  public static SearchResultsViewModel newInstance(
      UserExperienceHelper userExperienceHelper,
      SearchExploreCatalogInteractor searchInteractor, CompositeDisposable disposables,
      SchedulerProvider schedulerProvider, IVidasStore vidasStore,
      IExploreContentListMutatorHelper contentListMutatorHelper, IEventLogger eventLogger) {
    // newInstance skips the providers entirely, so callers already holding the seven values can
    // build the view model directly.
    return new SearchResultsViewModel(userExperienceHelper, searchInteractor, disposables, schedulerProvider, vidasStore, contentListMutatorHelper, eventLogger);
  }
}
