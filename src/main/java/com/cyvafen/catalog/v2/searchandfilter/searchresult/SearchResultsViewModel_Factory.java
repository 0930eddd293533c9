/*
 * Dagger factory for SearchResultsViewModel. The graph supplies seven providers through create or
 * the constructor. Each call to get resolves every provider in a fixed order and forwards the
 * values to newInstance, which invokes the view model's constructor. Two arguments share the type
 * CoroutineDispatcher, so they are kept apart only by their position in the parameter lists.
 */
package com.cyvafen.catalog.v2.searchandfilter.searchresult;

import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository;
import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  // Must be bound to the I/O dispatcher. It shares its type with the next field, and only the
  // order of arguments keeps the two apart.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Passed second everywhere. If it were swapped with the I/O provider the code would still
  // compile, but work would run on the wrong dispatcher.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider;

  private final Provider<CatalogClassesRepository> catalogClassesRepositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  // Parameter order here, in create and in newInstance has to stay aligned with the view model's
  // constructor. The compiler checks the types but cannot tell the two dispatchers apart.
  public SearchResultsViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<CatalogClassesRepository> catalogClassesRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.catalogActivitiesRepositoryProvider = catalogActivitiesRepositoryProvider;
    this.catalogClassesRepositoryProvider = catalogClassesRepositoryProvider;
    this.disposableProvider = disposableProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.vidasStoreProvider = vidasStoreProvider;
  }

  // Every call resolves all seven providers, so each new view model gets whatever the bindings
  // return at that moment. Fresh instances come from unscoped bindings, and shared ones from
  // scoped bindings, such as the two repositories if they are scoped.
  @Override
  public SearchResultsViewModel get() {
    // The I/O dispatcher goes first and the main dispatcher second, matching the parameter order
    // of newInstance.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), catalogActivitiesRepositoryProvider.get(), catalogClassesRepositoryProvider.get(), disposableProvider.get(), userExperienceHelperProvider.get(), vidasStoreProvider.get());
  }

  // Static entry point for generated graph code. It only stores the providers and resolves nothing
  // until get is called.
  public static SearchResultsViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<CatalogClassesRepository> catalogClassesRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider) {
    return new SearchResultsViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, catalogActivitiesRepositoryProvider, catalogClassesRepositoryProvider, disposableProvider, userExperienceHelperProvider, vidasStoreProvider);
  }

  // Builds the view model from values already resolved. Callers must pass the I/O dispatcher first
  // and the main dispatcher second, because both have the same type.
  public static SearchResultsViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher,
      CatalogActivitiesRepository catalogActivitiesRepository,
      CatalogClassesRepository catalogClassesRepository, CompositeDisposable disposable,
      UserExperienceHelper userExperienceHelper, IVidasStore vidasStore) {
    return new SearchResultsViewModel(ioDispatcher, mainDispatcher, catalogActivitiesRepository, catalogClassesRepository, disposable, userExperienceHelper, vidasStore);
  }
}
