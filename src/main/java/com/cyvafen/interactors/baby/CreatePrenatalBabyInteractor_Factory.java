/*
 * Supplies CreatePrenatalBabyInteractor objects from a PrenatalServiceV4 provider, a user prefs
 * (V2) provider and a coroutine dispatcher provider. get() resolves each provider once per call
 * and hands the results to newInstance. The factory keeps no built instance.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CreatePrenatalBabyInteractor_Factory implements Factory<CreatePrenatalBabyInteractor> {
  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  /**
   * Whatever CoroutineDispatcher is bound for this provider is passed through unchanged, and this
   * factory does not pick a dispatcher itself.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CreatePrenatalBabyInteractor_Factory(
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.userPrefsProvider = userPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CreatePrenatalBabyInteractor get() {
    return newInstance(prenatalServiceV4Provider.get(), userPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static CreatePrenatalBabyInteractor_Factory create(
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CreatePrenatalBabyInteractor_Factory(prenatalServiceV4Provider, userPrefsProvider, ioDispatcherProvider);
  }

  /**
   * The prenatal service comes first here, unlike GetPrenatalCollectionsInteractor_Factory where
   * user prefs lead, so keep each call site in its own class's order.
   */
  public static CreatePrenatalBabyInteractor newInstance(
      PrenatalServiceV4 prenatalService, IUserPrefsV2 userPrefs, CoroutineDispatcher ioDispatcher) {
    return new CreatePrenatalBabyInteractor(prenatalService, userPrefs, ioDispatcher);
  }
}
