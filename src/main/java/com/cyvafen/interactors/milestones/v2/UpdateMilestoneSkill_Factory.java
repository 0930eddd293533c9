/*
 * Wires UpdateMilestoneSkill, the one class here whose name has no Interactor suffix, to user
 * preferences, baby preferences, MilestoneServiceV4 and a CoroutineDispatcher. The four providers
 * are kept from construction and resolved in order on each get(). The results go to newInstance,
 * which calls the UpdateMilestoneSkill constructor. create is the static form of the constructor,
 * and newInstance can be used directly with concrete objects.
 */
package com.cyvafen.interactors.milestones.v2;

import com.cyvafen.api.MilestoneServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateMilestoneSkill_Factory implements Factory<UpdateMilestoneSkill> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<MilestoneServiceV4> milestoneServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers unresolved and unchecked; a null one fails with a NullPointerException
   * only when get() runs.
   */
  public UpdateMilestoneSkill_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneServiceV4> milestoneServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.milestoneServiceProvider = milestoneServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateMilestoneSkill get() {
    // Each call builds a fresh UpdateMilestoneSkill. Shared state between instances exists only if
    // the providers return the same dependency objects.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), milestoneServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateMilestoneSkill_Factory create(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneServiceV4> milestoneServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateMilestoneSkill_Factory(userPrefsV2Provider, babyPrefsProvider, milestoneServiceProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order is fixed by the UpdateMilestoneSkill constructor, and get() relies on it.
   */
  public static UpdateMilestoneSkill newInstance(IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs,
      MilestoneServiceV4 milestoneServiceV4, CoroutineDispatcher ioDispatcher) {
    return new UpdateMilestoneSkill(userPrefsV2, babyPrefs, milestoneServiceV4, ioDispatcher);
  }
}
