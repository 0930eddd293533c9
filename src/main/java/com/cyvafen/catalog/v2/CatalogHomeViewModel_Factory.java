/*
 * Builds CatalogHomeViewModel instances for Dagger. The factory keeps one Provider per constructor
 * argument and, on each get, pulls a value from every provider and passes them to newInstance. The
 * static create and newInstance methods let generated graph code build either the factory or a
 * view model directly from ready values.
 */
package com.cyvafen.catalog.v2;

import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatalogHomeViewModel_Factory implements Factory<CatalogHomeViewModel> {
  // Each field holds a Provider rather than a value, so a dependency is resolved only when get
  // runs.
  private final Provider<OpenDetailEventBus> openDetailEventBusProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public CatalogHomeViewModel_Factory(Provider<OpenDetailEventBus> openDetailEventBusProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.openDetailEventBusProvider = openDetailEventBusProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.disposableProvider = disposableProvider;
  }

  // Calls every provider on each invocation, so whether two view models share an event bus, store
  // or CompositeDisposable depends entirely on how each provider is bound. An unscoped provider
  // gives each view model its own.
  @Override
  public CatalogHomeViewModel get() {
    // Arguments are passed in the constructor's parameter order; the four types all differ, so a
    // wrong order would not compile.
    return newInstance(openDetailEventBusProvider.get(), vidasStoreProvider.get(), userExperienceHelperProvider.get(), disposableProvider.get());
  }

  public static CatalogHomeViewModel_Factory create(
      Provider<OpenDetailEventBus> openDetailEventBusProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new CatalogHomeViewModel_Factory(openDetailEventBusProvider, vidasStoreProvider, userExperienceHelperProvider, disposableProvider);
  }

  // Builds the view model from values already in hand, without providers, so it skips the
  // factory's per-call lookups.
  public static CatalogHomeViewModel newInstance(OpenDetailEventBus openDetailEventBus,
      IVidasStore vidasStore, UserExperienceHelper userExperienceHelper,
      CompositeDisposable disposables) {
    return new CatalogHomeViewModel(openDetailEventBus, vidasStore, userExperienceHelper, disposables);
  }
}
