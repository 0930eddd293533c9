/*
 * Supplies CatalogSubjectCollectionWithSegmentControlViewModel instances for Dagger. Six providers
 * are kept as fields. get() resolves each one once, in the order the view model's constructor
 * expects, and passes the results through newInstance, the only constructor call. create and the
 * public constructor do the same work, storing the providers without resolving them.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities;

import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogSubjectCollectionWithSegmentControlViewModel_Factory implements Factory<CatalogSubjectCollectionWithSegmentControlViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider;

  /**
   * This provider is called once per get(). Whether each view model receives its own
   * CompositeDisposable or a shared one depends on how the provider is bound, not on this class.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  /**
   * This parameter order differs from PrenatalCollectionDetailViewModel_Factory, where the
   * repository comes first. Each factory must follow its own view model's constructor.
   */
  public CatalogSubjectCollectionWithSegmentControlViewModel_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider) {
    // There are no null checks, so a null provider shows up as a NullPointerException only when
    // get() is first called.
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.catalogActivitiesRepositoryProvider = catalogActivitiesRepositoryProvider;
    this.disposableProvider = disposableProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.vidasStoreProvider = vidasStoreProvider;
  }

  @Override
  public CatalogSubjectCollectionWithSegmentControlViewModel get() {
    // Dependencies are fetched left to right on every call. A provider that throws stops the build
    // before the view model is constructed.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), catalogActivitiesRepositoryProvider.get(), disposableProvider.get(), userExperienceHelperProvider.get(), vidasStoreProvider.get());
  }

  public static CatalogSubjectCollectionWithSegmentControlViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider) {
    return new CatalogSubjectCollectionWithSegmentControlViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, catalogActivitiesRepositoryProvider, disposableProvider, userExperienceHelperProvider, vidasStoreProvider);
  }

  /**
   * Both dispatchers share one type, so the first CoroutineDispatcher argument must be the IO one
   * and the second the main one, matching the constructor call below.
   */
  public static CatalogSubjectCollectionWithSegmentControlViewModel newInstance(
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher,
      CatalogActivitiesRepository catalogActivitiesRepository, CompositeDisposable disposable,
      UserExperienceHelper userExperienceHelper, IVidasStore vidasStore) {
    return new CatalogSubjectCollectionWithSegmentControlViewModel(ioDispatcher, mainDispatcher, catalogActivitiesRepository, disposable, userExperienceHelper, vidasStore);
  }
}
