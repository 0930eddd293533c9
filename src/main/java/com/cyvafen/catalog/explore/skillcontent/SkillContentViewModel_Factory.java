/*
 * Creates SkillContentViewModel instances for Dagger from six providers. create builds the factory
 * around them, get draws one value from each, and newInstance passes those values to the view
 * model constructor. Each get call returns a new SkillContentViewModel; whether the dependencies
 * inside it are new or shared is up to each provider. Its inputs match
 * SearchResultsViewModel_Factory's except that no event logger is taken.
 */
package com.cyvafen.catalog.explore.skillcontent;

import com.cyvafen.catalog.explore.collectiondetail.IExploreContentListMutatorHelper;
import com.cyvafen.interactors.catalog.SearchExploreCatalogInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SkillContentViewModel_Factory implements Factory<SkillContentViewModel> {
  /**
   * Each field holds a provider, not a value, so nothing is fetched until get runs, and every get
   * call fetches again.
   */
  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<SearchExploreCatalogInteractor> searchInteractorProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<IExploreContentListMutatorHelper> contentListMutatorHelperProvider;

  /**
   * Assigns the six providers without null checks, so a null one only shows up as a failure on the
   * first get call.
   */
  public SkillContentViewModel_Factory(
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<SearchExploreCatalogInteractor> searchInteractorProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IVidasStore> vidasStoreProvider,
      Provider<IExploreContentListMutatorHelper> contentListMutatorHelperProvider) {
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.searchInteractorProvider = searchInteractorProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.contentListMutatorHelperProvider = contentListMutatorHelperProvider;
  }

  @Override
  public SkillContentViewModel get() {
    // Java evaluates these arguments left to right, so providers are asked in constructor order,
    // the user experience helper first and the content list mutator helper last; an exception from
    // one leaves the rest unasked.
    return newInstance(userExperienceHelperProvider.get(), searchInteractorProvider.get(), disposablesProvider.get(), schedulerProvider.get(), vidasStoreProvider.get(), contentListMutatorHelperProvider.get());
  }

  public static SkillContentViewModel_Factory create(
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<SearchExploreCatalogInteractor> searchInteractorProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IVidasStore> vidasStoreProvider,
      Provider<IExploreContentListMutatorHelper> contentListMutatorHelperProvider) {
    return new SkillContentViewModel_Factory(userExperienceHelperProvider, searchInteractorProvider, disposablesProvider, schedulerProvider, vidasStoreProvider, contentListMutatorHelperProvider);
  }

  public static SkillContentViewModel newInstance(
      UserExperienceHelper userExperienceHelper, SearchExploreCatalogInteractor searchInteractor,
      CompositeDisposable disposables, SchedulerProvider schedulerProvider,
      IVidasStore vidasStore,
      IExploreContentListMutatorHelper contentListMutatorHelper) {
    // newInstance needs no providers, so code that already holds all six values can build the view
    // model through it directly.
    return new SkillContentViewModel(userExperienceHelper, searchInteractor, disposables, schedulerProvider, vidasStore, contentListMutatorHelper);
  }
}
