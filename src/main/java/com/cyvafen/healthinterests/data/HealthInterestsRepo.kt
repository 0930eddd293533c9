/*
 * Fetches and saves a child's health interests through HealthInterestsService. Each request is
 * built from the access token, child id and language stored in user prefs. The token is sent as a
 * string of the form Token token=<accessToken>.
 */
package com.cyvafen.healthinterests.data

import com.cyvafen.api.HealthInterestsService
import com.cyvafen.data.IUserPrefs
import com.cyvafen.model.healthinterests.Interest
import com.cyvafen.model.healthinterests.PostBody

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class HealthInterestsRepo(
    private val userPrefs: IUserPrefs,
    private val healthInterestsService: HealthInterestsService
) : IHealthInterestsRepo {

    /**
     * The response is destructured and only its wrapper's interests list is emitted. Prefs are
     * read when this method is called, not when the Single is subscribed.
     */
    override fun getHealthInterests(): Single<List<Interest>> =
        healthInterestsService.getHealthInterests(
            "Token token=${userPrefs.accessToken}",
            userPrefs.currentBabyId,
            userPrefs.language
        ).map { (interestsWrapper) -> interestsWrapper.interests }

    override fun saveHealthInterests(postBody: PostBody): Completable = healthInterestsService
        .saveHealthInterests(
            "Token token=${userPrefs.accessToken}",
            userPrefs.currentBabyId,
            postBody,
            userPrefs.language
        )

    /**
     * Sends the same request as the one-argument overload, but for the given childId instead of
     * the current baby stored in prefs.
     */
    override fun saveHealthInterests(postBody: PostBody, childId: Int): Completable =
        healthInterestsService
            .saveHealthInterests(
                "Token token=${userPrefs.accessToken}",
                childId,
                postBody,
                userPrefs.language
            )
}
