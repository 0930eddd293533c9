/*
 * Builds FeaturesInteractor objects from user preferences, baby preferences, an IAService client
 * and a CoroutineDispatcher. The four Providers are stored at construction. Each get() resolves
 * them in that order and hands the results to newInstance, which calls the interactor's
 * constructor. Since nothing is kept between calls, repeated get() calls return distinct
 * interactors.
 */
package com.cyvafen.interactors.initialassessment;

import com.cyvafen.api.IAService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("ALL")
public final class FeaturesInteractor_Factory implements Factory<FeaturesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Provider of the assessment service client, passed as the third constructor argument.
   */
  private final Provider<IAService> iaServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FeaturesInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IAService> iaServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.iaServiceProvider = iaServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FeaturesInteractor get() {
    // The order here must match newInstance's parameter list: user preferences, baby preferences,
    // service, then dispatcher.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), iaServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static FeaturesInteractor_Factory create(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IAService> iaServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FeaturesInteractor_Factory(userPrefsProvider, babyPrefsProvider, iaServiceProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path that skips Providers entirely when the caller already holds all four
   * instances.
   */
  public static FeaturesInteractor newInstance(IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      IAService iaService, CoroutineDispatcher ioDispatcher) {
    return new FeaturesInteractor(userPrefs, babyPrefs, iaService, ioDispatcher);
  }
}
