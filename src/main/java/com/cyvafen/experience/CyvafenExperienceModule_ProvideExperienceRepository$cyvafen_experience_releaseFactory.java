/*
 * Supplies ExperienceRepository by passing an ExperienceRepositoryImpl from repositoryProvider to
 * the module's provide method, which returns it as the interface type. The static helper can also
 * be called directly with an existing module and implementation.
 */
package com.cyvafen.experience;

import com.cyvafen.experience.repository.ExperienceRepository;
import com.cyvafen.experience.repository.ExperienceRepositoryImpl;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CyvafenExperienceModule_ProvideExperienceRepository$cyvafen_experience_releaseFactory implements Provider<ExperienceRepository> {
  private final CyvafenExperienceModule module;

  private final Provider<ExperienceRepositoryImpl> repositoryProvider;

  public CyvafenExperienceModule_ProvideExperienceRepository$cyvafen_experience_releaseFactory(
      CyvafenExperienceModule module, Provider<ExperienceRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExperienceRepository get() {
    // Each call fetches a fresh dependency from repositoryProvider and keeps nothing between
    // calls.
    return provideExperienceRepository$cyvafen_experience_release(module, repositoryProvider.get());
  }

  public static ExperienceRepository provideExperienceRepository$cyvafen_experience_release(
      CyvafenExperienceModule instance, ExperienceRepositoryImpl repository) {
    // A null return from the module raises an exception here, so consumers never receive a null
    // ExperienceRepository from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideExperienceRepository$cyvafen_experience_release(repository));
  }
}
