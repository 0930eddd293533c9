/*
 * Creates LoadCustomClassroomsActivityInteractor objects for Dagger from four providers: a
 * classrooms service, user and baby preference stores, and an activity detail transformer. The
 * providers are fixed at construction. Each get() takes one value from each, classrooms service
 * first, and hands them to newInstance. The shape matches LoadActivityInteractor_Factory except
 * that the first dependency is ClassroomsService instead of ActivityService.
 */
package com.cyvafen.interactors.activity;

import com.cyvafen.api.ClassroomsService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.activity.transformer.ActivityDetailPlayerTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadCustomClassroomsActivityInteractor_Factory implements Factory<LoadCustomClassroomsActivityInteractor> {
  private final Provider<ClassroomsService> classroomsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<ActivityDetailPlayerTransformer> activityDetailPlayerTransformerProvider;

  /**
   * No provider is called here, so dependencies are resolved lazily, one set per get().
   */
  public LoadCustomClassroomsActivityInteractor_Factory(
      Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ActivityDetailPlayerTransformer> activityDetailPlayerTransformerProvider) {
    this.classroomsServiceProvider = classroomsServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.activityDetailPlayerTransformerProvider = activityDetailPlayerTransformerProvider;
  }

  @Override
  public LoadCustomClassroomsActivityInteractor get() {
    // Each call performs four provider lookups and returns a new interactor built from them.
    return newInstance(classroomsServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), activityDetailPlayerTransformerProvider.get());
  }

  public static LoadCustomClassroomsActivityInteractor_Factory create(
      Provider<ClassroomsService> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ActivityDetailPlayerTransformer> activityDetailPlayerTransformerProvider) {
    return new LoadCustomClassroomsActivityInteractor_Factory(classroomsServiceProvider, userPrefsProvider, babyPrefsProvider, activityDetailPlayerTransformerProvider);
  }

  /**
   * Forwards the four values in the same order to the constructor; callers supplying objects
   * directly skip the providers entirely.
   */
  public static LoadCustomClassroomsActivityInteractor newInstance(
      ClassroomsService classroomsService, IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      ActivityDetailPlayerTransformer activityDetailPlayerTransformer) {
    return new LoadCustomClassroomsActivityInteractor(classroomsService, userPrefs, babyPrefs, activityDetailPlayerTransformer);
  }
}
