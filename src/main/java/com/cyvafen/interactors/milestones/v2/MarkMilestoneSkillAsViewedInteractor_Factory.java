/*
 * Builds MarkMilestoneSkillAsViewedInteractor objects from four providers: user preferences, baby
 * preferences, MilestoneServiceV4 and a CoroutineDispatcher. The factory holds the providers
 * without resolving them. get() asks each provider once per call, left to right, and newInstance
 * forwards the values to the interactor constructor. create and the public constructor build
 * identical factories, and newInstance skips providers entirely for callers that already hold the
 * dependencies.
 */
package com.cyvafen.interactors.milestones.v2;

import com.cyvafen.api.MilestoneServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MarkMilestoneSkillAsViewedInteractor_Factory implements Factory<MarkMilestoneSkillAsViewedInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<MilestoneServiceV4> milestoneServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * No validation happens here, so a null provider is only noticed when get() dereferences it.
   */
  public MarkMilestoneSkillAsViewedInteractor_Factory(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneServiceV4> milestoneServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.milestoneServiceProvider = milestoneServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MarkMilestoneSkillAsViewedInteractor get() {
    // Each call constructs a new interactor. If any provider throws, construction stops there and
    // the later providers are not queried.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), milestoneServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static MarkMilestoneSkillAsViewedInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneServiceV4> milestoneServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MarkMilestoneSkillAsViewedInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, milestoneServiceProvider, ioDispatcherProvider);
  }

  /**
   * The dispatcher is passed straight through; which thread pool backs it is decided where the
   * CoroutineDispatcher binding is made, not here.
   */
  public static MarkMilestoneSkillAsViewedInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, MilestoneServiceV4 milestoneServiceV4,
      CoroutineDispatcher ioDispatcher) {
    return new MarkMilestoneSkillAsViewedInteractor(userPrefsV2, babyPrefs, milestoneServiceV4, ioDispatcher);
  }
}
