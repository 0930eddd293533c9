package com.cyvafen.splash.experience

import com.cyvafen.data.model.experience.CyvafenUserExperience

import io.reactivex.rxjava3.core.Single

/**
 * Interface for resolving the cyvafen user experience.
 * Responsible for analyzing the cyvafen user and determining the appropriate experience to be shown to the cyvafen user.
 */
interface ICyvafenExperienceResolver {
    /**
     * Resolve the cyvafen user experience.
     *
     * @return A [Single] that emits the resolved [CyvafenUserExperience]
     */
    fun resolveExperience(): Single<CyvafenUserExperience>
}
