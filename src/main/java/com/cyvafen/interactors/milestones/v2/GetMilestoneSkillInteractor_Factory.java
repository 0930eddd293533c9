/*
 * Supplies GetMilestoneSkillInteractor instances wired to user preferences, baby preferences,
 * MilestoneServiceV4 and a CoroutineDispatcher. The four providers are stored at construction.
 * They are resolved only inside get(), once each per call and in declaration order, before
 * newInstance invokes the interactor constructor. create is a static alias for the constructor,
 * and newInstance is usable on its own with concrete dependencies.
 */
package com.cyvafen.interactors.milestones.v2;

import com.cyvafen.api.MilestoneServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetMilestoneSkillInteractor_Factory implements Factory<GetMilestoneSkillInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<MilestoneServiceV4> milestoneServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores providers only; nothing here triggers their creation, so building the factory is cheap
   * even if a dependency is expensive.
   */
  public GetMilestoneSkillInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneServiceV4> milestoneServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.milestoneServiceProvider = milestoneServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetMilestoneSkillInteractor get() {
    // A new interactor results from each call; two calls share dependencies only if the providers
    // hand back the same instances.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), milestoneServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetMilestoneSkillInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneServiceV4> milestoneServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetMilestoneSkillInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, milestoneServiceProvider, ioDispatcherProvider);
  }

  /**
   * Positional wiring must match the interactor constructor: user prefs, baby prefs, the V4
   * service, then the dispatcher.
   */
  public static GetMilestoneSkillInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, MilestoneServiceV4 milestoneServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetMilestoneSkillInteractor(userPrefsV2, babyPrefs, milestoneServiceV4, ioDispatcher);
  }
}
