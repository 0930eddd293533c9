/*
 * Supplies ExperienceService instances through a Provider. get pulls a Retrofit from the injected
 * provider and passes it with the module to the static helper. The helper calls the module's
 * provide method and wraps the result in checkNotNullFromProvides, so a null from the module fails
 * at once instead of being injected.
 */
package com.cyvafen.experience;

import com.cyvafen.experience.api.ExperienceService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CyvafenExperienceModule_ProvideCyvafenExperienceService$cyvafen_experience_releaseFactory implements Provider<ExperienceService> {
  private final CyvafenExperienceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CyvafenExperienceModule_ProvideCyvafenExperienceService$cyvafen_experience_releaseFactory(
      CyvafenExperienceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExperienceService get() {
    // Each call asks retrofitProvider again and calls the module again; this class keeps no
    // instance between calls.
    return provideCyvafenExperienceService$cyvafen_experience_release(module, retrofitProvider.get());
  }

  public static ExperienceService provideCyvafenExperienceService$cyvafen_experience_release(
      CyvafenExperienceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCyvafenExperienceService$cyvafen_experience_release(retrofit));
  }
}
