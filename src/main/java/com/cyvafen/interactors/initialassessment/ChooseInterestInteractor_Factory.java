/*
 * Assembles ChooseInterestInteractor from six dependencies: two preference stores, two assessment
 * service clients of different types, a prenatal service client and a CoroutineDispatcher. Each
 * dependency is held as a Provider in a final field. get() resolves all six and passes them to
 * newInstance in exactly the order the constructor declares. Because IAServiceV4 and IAService are
 * distinct types, the compiler catches those two arguments being swapped.
 */
package com.cyvafen.interactors.initialassessment;

import com.cyvafen.api.IAService;
import com.cyvafen.api.IAServiceV4;
import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("ALL")
public final class ChooseInterestInteractor_Factory implements Factory<ChooseInterestInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IAServiceV4> iaServiceV4Provider;

  /**
   * Holds the IAService Provider, which supplies the constructor's fourth argument, right after
   * the IAServiceV4 one.
   */
  private final Provider<IAService> iaServiceV3Provider;

  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ChooseInterestInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IAServiceV4> iaServiceV4Provider,
      Provider<IAService> iaServiceV3Provider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.iaServiceV4Provider = iaServiceV4Provider;
    this.iaServiceV3Provider = iaServiceV3Provider;
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ChooseInterestInteractor get() {
    // Every call builds a fresh interactor, and the factory caches none of the six resolved
    // dependencies.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), iaServiceV4Provider.get(), iaServiceV3Provider.get(), prenatalServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  /**
   * Takes the six Providers in the same order as the constructor, so adding or reordering a
   * dependency has to be mirrored here, in get() and in newInstance.
   */
  public static ChooseInterestInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IAServiceV4> iaServiceV4Provider, Provider<IAService> iaServiceV3Provider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ChooseInterestInteractor_Factory(userPrefsProvider, babyPrefsProvider, iaServiceV4Provider, iaServiceV3Provider, prenatalServiceV4Provider, ioDispatcherProvider);
  }

  public static ChooseInterestInteractor newInstance(IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      IAServiceV4 iaServiceV4, IAService iaServiceV3, PrenatalServiceV4 prenatalServiceV4,
      CoroutineDispatcher ioDispatcher) {
    return new ChooseInterestInteractor(userPrefs, babyPrefs, iaServiceV4, iaServiceV3, prenatalServiceV4, ioDispatcher);
  }
}
