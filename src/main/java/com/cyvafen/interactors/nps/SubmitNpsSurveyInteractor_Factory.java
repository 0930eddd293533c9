/*
 * Supplies SubmitNpsSurveyInteractor instances from four providers kept from construction. get()
 * asks each provider for a value in this order: user prefs, baby prefs, the NPS service, then the
 * coroutine dispatcher. It passes them to newInstance in that same order. create() wraps the
 * providers in a new factory. newInstance is the one place the interactor constructor is called.
 * If that constructor's parameters change, newInstance, get(), create() and this class's
 * constructor must all change to match.
 */
package com.cyvafen.interactors.nps;

import com.cyvafen.api.NpsServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitNpsSurveyInteractor_Factory implements Factory<SubmitNpsSurveyInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<NpsServiceV4> npsServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SubmitNpsSurveyInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<NpsServiceV4> npsServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.npsServiceV4Provider = npsServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SubmitNpsSurveyInteractor get() {
    // Nothing is cached, so two get() calls yield two distinct interactors. Each one takes
    // whatever objects the providers return at that moment.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), npsServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static SubmitNpsSurveyInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<NpsServiceV4> npsServiceV4Provider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SubmitNpsSurveyInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, npsServiceV4Provider, ioDispatcherProvider);
  }

  public static SubmitNpsSurveyInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, NpsServiceV4 npsServiceV4, CoroutineDispatcher ioDispatcher) {
    return new SubmitNpsSurveyInteractor(userPrefsV2, babyPrefs, npsServiceV4, ioDispatcher);
  }
}
