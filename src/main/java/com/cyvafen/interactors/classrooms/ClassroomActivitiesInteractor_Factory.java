/*
 * Assembles ClassroomActivitiesInteractor from five dependencies: the classrooms service, user and
 * baby preferences, the activities transformer and the user-experience helper. The constructor
 * only stores the providers, and nothing is resolved until get. get asks each provider in turn and
 * hands the results to newInstance. create is a static wrapper around the constructor, and
 * newInstance builds the interactor from values that are already resolved.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.ClassroomsServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.classrooms.transformer.ClassroomActivitiesTransformer;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassroomActivitiesInteractor_Factory implements Factory<ClassroomActivitiesInteractor> {
  private final Provider<ClassroomsServiceV4> classroomsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * The field is named differently from the matching newInstance parameter; only its position
   * matters when the value is passed on.
   */
  private final Provider<ClassroomActivitiesTransformer> classroomsActivitiesTransformerProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  public ClassroomActivitiesInteractor_Factory(
      Provider<ClassroomsServiceV4> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ClassroomActivitiesTransformer> classroomsActivitiesTransformerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    this.classroomsServiceProvider = classroomsServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.classroomsActivitiesTransformerProvider = classroomsActivitiesTransformerProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
  }

  @Override
  public ClassroomActivitiesInteractor get() {
    // Providers are resolved left to right in constructor-argument order. Each call constructs a
    // new interactor; none is cached here.
    return newInstance(classroomsServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), classroomsActivitiesTransformerProvider.get(), userExperienceHelperProvider.get());
  }

  public static ClassroomActivitiesInteractor_Factory create(
      Provider<ClassroomsServiceV4> classroomsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ClassroomActivitiesTransformer> classroomsActivitiesTransformerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    return new ClassroomActivitiesInteractor_Factory(classroomsServiceProvider, userPrefsProvider, babyPrefsProvider, classroomsActivitiesTransformerProvider, userExperienceHelperProvider);
  }

  /**
   * Skips the providers entirely, so callers holding all five values can build the interactor
   * without wrapping them.
   */
  public static ClassroomActivitiesInteractor newInstance(ClassroomsServiceV4 classroomsService,
      IUserPrefsV2 userPrefsV2, IBabyPrefs iBabyPrefs,
      ClassroomActivitiesTransformer classroomActivitiesTransformer,
      UserExperienceHelper userExperienceHelper) {
    return new ClassroomActivitiesInteractor(classroomsService, userPrefsV2, iBabyPrefs, classroomActivitiesTransformer, userExperienceHelper);
  }
}
