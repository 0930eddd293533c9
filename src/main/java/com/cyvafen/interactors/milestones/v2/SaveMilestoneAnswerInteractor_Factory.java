/*
 * Creates SaveMilestoneAnswerInteractor instances from providers of user preferences, baby
 * preferences, MilestoneServiceV4 and a CoroutineDispatcher. Construction keeps the providers.
 * Each get() resolves all four once, in declaration order, and passes them to newInstance, which
 * runs the interactor constructor. create offers the same construction as a static method, and
 * newInstance allows direct wiring without providers.
 */
package com.cyvafen.interactors.milestones.v2;

import com.cyvafen.api.MilestoneServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveMilestoneAnswerInteractor_Factory implements Factory<SaveMilestoneAnswerInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<MilestoneServiceV4> milestoneServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only assigns the providers; resolution is deferred to get(), so missing bindings surface at
   * first use rather than here.
   */
  public SaveMilestoneAnswerInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneServiceV4> milestoneServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.milestoneServiceProvider = milestoneServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SaveMilestoneAnswerInteractor get() {
    // Returns a new interactor on every call, built with whatever instances the providers yield at
    // that moment.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), milestoneServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static SaveMilestoneAnswerInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneServiceV4> milestoneServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SaveMilestoneAnswerInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, milestoneServiceProvider, ioDispatcherProvider);
  }

  /**
   * Argument order must stay user prefs, baby prefs, V4 service, dispatcher, matching get() and
   * the interactor constructor.
   */
  public static SaveMilestoneAnswerInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, MilestoneServiceV4 milestoneServiceV4,
      CoroutineDispatcher ioDispatcher) {
    return new SaveMilestoneAnswerInteractor(userPrefsV2, babyPrefs, milestoneServiceV4, ioDispatcher);
  }
}
