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
    // Kotlin gives internal functions a module suffix; the factories call them under the name of
    // the module they were built in.
    @JvmName("provideCyvafenExperienceService\$cyvafen_experience_release")
    internal fun provideCyvafenExperienceService(retrofit: Retrofit): ExperienceService {
        return retrofit.create(ExperienceService::class.java)
    }

    /**
     * Returns the very instance it receives, bound to the interface type.
     */
    @JvmName("provideExperienceRepository\$cyvafen_experience_release")
    internal fun provideExperienceRepository(
        experienceRepositoryImpl: ExperienceRepositoryImpl
    ): ExperienceRepository {
        return experienceRepositoryImpl
    }
}
