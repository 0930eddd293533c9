/*
 * Builds GetSkillDetailsInteractor objects from three providers: IUserPrefsV2, SkillService and a
 * CoroutineDispatcher. It uses SkillService instead of CatalogServiceV4 and needs no IBabyPrefs.
 * Each get call resolves the three providers in order and passes them to newInstance, which calls
 * the interactor's constructor.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.SkillService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory; the only state is three final provider fields.
 */
public final class GetSkillDetailsInteractor_Factory implements Factory<GetSkillDetailsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<SkillService> skillServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without calling them, so resolution is deferred until get.
   */
  public GetSkillDetailsInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<SkillService> skillServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.skillServiceProvider = skillServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls each provider once per invocation and returns a new interactor every time.
   */
  @Override
  public GetSkillDetailsInteractor get() {
    return newInstance(userPrefsProvider.get(), skillServiceProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each call yields a new
   * factory.
   */
  public static GetSkillDetailsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<SkillService> skillServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSkillDetailsInteractor_Factory(userPrefsProvider, skillServiceProvider, ioDispatcherProvider);
  }

  /**
   * Creates the interactor from resolved objects, in the order user prefs, skill service,
   * dispatcher.
   */
  public static GetSkillDetailsInteractor newInstance(IUserPrefsV2 userPrefs,
      SkillService skillService, CoroutineDispatcher ioDispatcher) {
    return new GetSkillDetailsInteractor(userPrefs, skillService, ioDispatcher);
  }
}
