/*
 * Assigns experienceRepository straight into a CyvafenExperience, so that field must be
 * non-private and reachable from this package.
 */
package com.cyvafen.experience;

import com.cyvafen.experience.repository.ExperienceRepository;

public final class CyvafenExperience_MembersInjector {
  public static void injectExperienceRepository(CyvafenExperience instance,
      ExperienceRepository experienceRepository) {
    instance.experienceRepository = experienceRepository;
  }
}
