/*
 * Creates GetInitialAssessmentInteractor objects from providers of user preferences, baby
 * preferences, MilestoneServiceV4 and a kotlinx.coroutines CoroutineDispatcher. Construction only
 * stores the providers. Each get() call resolves all four in order and passes them to newInstance,
 * which calls the interactor constructor. create and newInstance expose the same wiring as static
 * entry points, the latter without providers.
 */
package com.cyvafen.interactors.milestones.v2;

import com.cyvafen.api.MilestoneServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetInitialAssessmentInteractor_Factory implements Factory<GetInitialAssessmentInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<MilestoneServiceV4> milestoneServiceProvider;

  /**
   * Supplies the CoroutineDispatcher handed to the interactor unchanged; this factory never runs
   * or switches any coroutine itself.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetInitialAssessmentInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneServiceV4> milestoneServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.milestoneServiceProvider = milestoneServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetInitialAssessmentInteractor get() {
    // Every call returns a new interactor, with the dispatcher and services taken fresh from their
    // providers in argument order.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), milestoneServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetInitialAssessmentInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneServiceV4> milestoneServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetInitialAssessmentInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, milestoneServiceProvider, ioDispatcherProvider);
  }

  /**
   * The milestoneServiceV4 argument arrives from the field named milestoneServiceProvider; keep
   * the four argument positions aligned with get().
   */
  public static GetInitialAssessmentInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, MilestoneServiceV4 milestoneServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetInitialAssessmentInteractor(userPrefsV2, babyPrefs, milestoneServiceV4, ioDispatcher);
  }
}
