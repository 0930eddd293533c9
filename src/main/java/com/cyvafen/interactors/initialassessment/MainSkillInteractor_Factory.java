/*
 * Supplies MainSkillInteractor objects for Dagger. Unlike its sibling factories, its dependency
 * order is user preferences, IAService, CoroutineDispatcher and then baby preferences, and that
 * order runs unchanged through the fields, create(), get() and newInstance. Each get() resolves
 * all four Providers and builds a new interactor.
 */
package com.cyvafen.interactors.initialassessment;

import com.cyvafen.api.IAService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("ALL")
public final class MainSkillInteractor_Factory implements Factory<MainSkillInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IAService> iaServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Baby preferences come last here, so this factory's argument order differs from the other
   * assessment factories.
   */
  private final Provider<IBabyPrefs> babyPrefsProvider;

  public MainSkillInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IAService> iaServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.iaServiceProvider = iaServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public MainSkillInteractor get() {
    // The four values are passed in the constructor's order; moving babyPrefsProvider earlier
    // would give a type mismatch at compile time.
    return newInstance(userPrefsV2Provider.get(), iaServiceProvider.get(), ioDispatcherProvider.get(), babyPrefsProvider.get());
  }

  public static MainSkillInteractor_Factory create(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IAService> iaServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    return new MainSkillInteractor_Factory(userPrefsV2Provider, iaServiceProvider, ioDispatcherProvider, babyPrefsProvider);
  }

  /**
   * Calls the constructor directly with ready instances, in the same order get() uses.
   */
  public static MainSkillInteractor newInstance(IUserPrefsV2 userPrefsV2, IAService iaService,
      CoroutineDispatcher ioDispatcher, IBabyPrefs babyPrefs) {
    return new MainSkillInteractor(userPrefsV2, iaService, ioDispatcher, babyPrefs);
  }
}
