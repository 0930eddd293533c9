/*
 * Builds LoadBabySkillsInteractor objects from four providers: IUserPrefsV2, IBabyPrefs,
 * CatalogServiceV4 and a CoroutineDispatcher. The constructor only records the providers. Each get
 * call resolves them in that order and hands the values to newInstance, which calls the
 * interactor's constructor with the same argument order.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory; the only state is four final provider fields.
 */
public final class LoadBabySkillsInteractor_Factory implements Factory<LoadBabySkillsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without invoking them, so nothing is created before get.
   */
  public LoadBabySkillsInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls every provider once per invocation, in parameter order. Each call returns a new
   * interactor.
   */
  @Override
  public LoadBabySkillsInteractor get() {
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each call builds a new
   * factory.
   */
  public static LoadBabySkillsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadBabySkillsInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Constructs the interactor from resolved objects without providers; IBabyPrefs goes before
   * CatalogServiceV4, matching the interactor's constructor.
   */
  public static LoadBabySkillsInteractor newInstance(IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new LoadBabySkillsInteractor(userPrefs, babyPrefs, catalogServiceV4, ioDispatcher);
  }
}
