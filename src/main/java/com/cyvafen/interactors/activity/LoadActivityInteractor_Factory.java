/*
 * Makes LoadActivityInteractor objects for Dagger from four providers: the activity service, user
 * and baby preferences, and an ActivityDetailPlayerTransformer. The providers are captured once.
 * Each get() resolves all four in that order and passes them to newInstance, which calls the
 * interactor's constructor.
 */
package com.cyvafen.interactors.activity;

import com.cyvafen.api.ActivityService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.activity.transformer.ActivityDetailPlayerTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadActivityInteractor_Factory implements Factory<LoadActivityInteractor> {
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<ActivityDetailPlayerTransformer> activityDetailPlayerTransformerProvider;

  /**
   * Stores the four providers as given; it does not call them, so construction does no dependency
   * work.
   */
  public LoadActivityInteractor_Factory(Provider<ActivityService> activityServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ActivityDetailPlayerTransformer> activityDetailPlayerTransformerProvider) {
    this.activityServiceProvider = activityServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.activityDetailPlayerTransformerProvider = activityDetailPlayerTransformerProvider;
  }

  @Override
  public LoadActivityInteractor get() {
    // Four provider lookups per call, and a new interactor each time; if any provider throws, no
    // interactor is returned.
    return newInstance(activityServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), activityDetailPlayerTransformerProvider.get());
  }

  public static LoadActivityInteractor_Factory create(
      Provider<ActivityService> activityServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ActivityDetailPlayerTransformer> activityDetailPlayerTransformerProvider) {
    return new LoadActivityInteractor_Factory(activityServiceProvider, userPrefsV2Provider, babyPrefsProvider, activityDetailPlayerTransformerProvider);
  }

  /**
   * Direct construction path: argument order is service, user prefs, baby prefs, transformer,
   * matching what get() supplies.
   */
  public static LoadActivityInteractor newInstance(ActivityService activityService,
      IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs,
      ActivityDetailPlayerTransformer activityDetailPlayerTransformer) {
    return new LoadActivityInteractor(activityService, userPrefsV2, babyPrefs, activityDetailPlayerTransformer);
  }
}
