/*
 * Creates LoadAreasContentInteractor instances for Dagger from providers of user prefs, baby
 * prefs, the areas service and an IO dispatcher. Its inputs match those of
 * AreaContentDetailsInteractor_Factory, yet it builds a separate interactor type. Providers are
 * stored at construction, and only get() resolves them, building a new interactor on every call.
 */
package com.cyvafen.interactors.tap;

import com.cyvafen.api.AreasService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadAreasContentInteractor_Factory implements Factory<LoadAreasContentInteractor> {
  /**
   * Named userPrefsProvider here, not userPrefsV2Provider as in some sibling factories, but it
   * carries the same IUserPrefsV2 type.
   */
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<AreasService> areasServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LoadAreasContentInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<AreasService> areasServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.areasServiceProvider = areasServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoadAreasContentInteractor get() {
    // Resolves each provider once per call, so the new interactor sees whatever the providers
    // currently return.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), areasServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static LoadAreasContentInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<AreasService> areasServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadAreasContentInteractor_Factory(userPrefsProvider, babyPrefsProvider, areasServiceProvider, ioDispatcherProvider);
  }

  /**
   * The one call site of the interactor constructor, shared by get() and any outside caller.
   */
  public static LoadAreasContentInteractor newInstance(IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      AreasService areasService, CoroutineDispatcher ioDispatcher) {
    return new LoadAreasContentInteractor(userPrefs, babyPrefs, areasService, ioDispatcher);
  }
}
