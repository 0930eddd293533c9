/*
 * Supplies CurrentArticlePlanInteractor instances from five providers: both IUserPrefsV2 and
 * IUserPrefs, baby prefs, the prenatal service and a coroutine dispatcher. The constructor only
 * stores them. get() draws one value from each, in declaration order, and forwards them through
 * newInstance to the interactor constructor. create() builds the factory. newInstance builds the
 * interactor straight from ready objects.
 */
package com.cyvafen.interactors.plan;

import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CurrentArticlePlanInteractor_Factory implements Factory<CurrentArticlePlanInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  /**
   * A second user-prefs provider, of type IUserPrefs, kept beside the IUserPrefsV2 one. The
   * interactor receives both.
   */
  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CurrentArticlePlanInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IUserPrefs> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CurrentArticlePlanInteractor get() {
    // Both prefs interfaces are fetched on every call, so each new interactor gets whatever each
    // provider returns at that moment.
    return newInstance(userPrefsV2Provider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), prenatalServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static CurrentArticlePlanInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IUserPrefs> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CurrentArticlePlanInteractor_Factory(userPrefsV2Provider, userPrefsProvider, babyPrefsProvider, prenatalServiceV4Provider, ioDispatcherProvider);
  }

  public static CurrentArticlePlanInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IUserPrefs userPrefs, IBabyPrefs babyPrefs, PrenatalServiceV4 prenatalServiceV4,
      CoroutineDispatcher ioDispatcher) {
    return new CurrentArticlePlanInteractor(userPrefsV2, userPrefs, babyPrefs, prenatalServiceV4, ioDispatcher);
  }
}
