/*
 * Yields SaveActivityMilestoneInteractor instances for Dagger. The factory holds providers for
 * user preferences, baby preferences, ActivityServiceV4 and a coroutine dispatcher, all supplied
 * through the constructor or the static create. Each get() resolves all four and hands them to
 * newInstance, which invokes the interactor's constructor. The constructor order is user prefs,
 * baby prefs, service, dispatcher; this is the same order as the detail interactor factory, and a
 * different order from the activity favorite factories.
 */
package com.cyvafen.interactors.activity.v4;

import com.cyvafen.api.ActivityServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveActivityMilestoneInteractor_Factory implements Factory<SaveActivityMilestoneInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Provides the V4 activity service; it is not resolved until get().
   */
  private final Provider<ActivityServiceV4> activityServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SaveActivityMilestoneInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ActivityServiceV4> activityServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Plain assignments; a null provider goes unnoticed here and throws at get().
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SaveActivityMilestoneInteractor get() {
    // Asks the providers anew for each interactor built. The sequence must stay user prefs, baby
    // prefs, service, dispatcher to line up with newInstance.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), activityServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static SaveActivityMilestoneInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ActivityServiceV4> activityServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Returns a distinct factory each call, since each wraps its own providers.
    return new SaveActivityMilestoneInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, activityServiceProvider, ioDispatcherProvider);
  }

  public static SaveActivityMilestoneInteractor newInstance(IUserPrefsV2 userPrefsV2IUserPrefsV2,
      IBabyPrefs babyPrefsIBabyPrefs, ActivityServiceV4 activityServiceV4,
      CoroutineDispatcher ioDispatcher) {
    return new SaveActivityMilestoneInteractor(userPrefsV2IUserPrefsV2, babyPrefsIBabyPrefs, activityServiceV4, ioDispatcher);
  }
}
