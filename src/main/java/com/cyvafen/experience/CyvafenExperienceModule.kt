package com.cyvafen.experience

import com.cyvafen.experience.api.ExperienceService
import com.cyvafen.experience.repository.ExperienceRepository
import com.cyvafen.experience.repository.ExperienceRepositoryImpl
import retrofit2.Retrofit

class CyvafenExperienceModule {

    /**
     * Retrofit builds the implementation from the ExperienceService annotations, using the given
     * instance's base URL.
     */
    internal fun provideCyvafenExperienceService(retrofit: Retrofit): ExperienceService {
        return retrofit.create(ExperienceService::class.java)
    }

    /**
     * Returns the very instance it receives, bound to the interface type.
     */
    internal fun provideExperienceRepository(
        experienceRepositoryImpl: ExperienceRepositoryImpl
    ): ExperienceRepository {
        return experienceRepositoryImpl
    }
}
