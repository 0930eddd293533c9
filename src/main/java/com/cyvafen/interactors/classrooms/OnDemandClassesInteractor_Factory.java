/*
 * Supplies OnDemandClassesInteractor instances to Dagger from six providers: ClassroomsServiceV4,
 * IUserPrefsV2, IBabyPrefs, a ClassroomActivitiesTransformer, a UserExperienceHelper and a
 * CoroutineDispatcher. The constructor and create only store them, and get() resolves all six in
 * one pass and hands them to newInstance. Each call therefore produces a separate interactor, and
 * any sharing of the underlying objects comes from the providers' own scoping.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.ClassroomsServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.classrooms.transformer.ClassroomActivitiesTransformer;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OnDemandClassesInteractor_Factory implements Factory<OnDemandClassesInteractor> {
  /**
   * Provides the V4 classrooms service, the interactor's first argument.
   */
  private final Provider<ClassroomsServiceV4> classroomsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Supplies the transformer passed as the fourth argument, between the baby prefs and the user
   * experience helper.
   */
  private final Provider<ClassroomActivitiesTransformer> classroomsActivitiesTransformerProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * A null provider is not rejected here; it only fails with a NullPointerException when get()
   * reaches it.
   */
  public OnDemandClassesInteractor_Factory(
      Provider<ClassroomsServiceV4> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ClassroomActivitiesTransformer> classroomsActivitiesTransformerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.classroomsServiceProvider = classroomsServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.classroomsActivitiesTransformerProvider = classroomsActivitiesTransformerProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OnDemandClassesInteractor get() {
    // All six providers are queried left to right; if one throws, the later ones are not called
    // and no interactor is built.
    return newInstance(classroomsServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), classroomsActivitiesTransformerProvider.get(), userExperienceHelperProvider.get(), ioDispatcherProvider.get());
  }

  public static OnDemandClassesInteractor_Factory create(
      Provider<ClassroomsServiceV4> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ClassroomActivitiesTransformer> classroomsActivitiesTransformerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OnDemandClassesInteractor_Factory(classroomsServiceProvider, userPrefsProvider, babyPrefsProvider, classroomsActivitiesTransformerProvider, userExperienceHelperProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path; the argument order must stay in step with the interactor's
   * constructor and with get().
   */
  public static OnDemandClassesInteractor newInstance(
      ClassroomsServiceV4 classroomsService, IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      ClassroomActivitiesTransformer classroomsActivitiesTransformer,
      UserExperienceHelper userExperienceHelper, CoroutineDispatcher ioDispatcher) {
    return new OnDemandClassesInteractor(classroomsService, userPrefs, babyPrefs, classroomsActivitiesTransformer, userExperienceHelper, ioDispatcher);
  }
}
