/*
 * Fetches up to ten pending milestone skills for the stored baby and language with the user's
 * token, and wraps the outcome in a Result. Failures of the call come back as Failure values
 * rather than as stream errors.
 */
package com.cyvafen.interactors.milestones

import com.cyvafen.api.MilestoneService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.milestones.response.Skill
import com.cyvafen.utilities.CommonError
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

class LoadPendingMilestonesInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val milestoneService: MilestoneService
) {
    sealed class Result {
        data class Success(val list: List<Skill>) : Result()
        sealed class Failure : Result() {
            object NotFound : Failure()
            data class Other(val error: CommonError, val e: Throwable) : Failure()
        }
    }

    /**
     * The cast widens Success to Result, so that onErrorReturn can emit Failure values of the same
     * type.
     */
    fun getPendingMilestones(): Single<Result> = milestoneService.getPendingMilestones(
        userPrefs.getToken(),
        babyPrefs.babyId, COMPAT_MILESTONE_SYSTEM,
        userPrefs.language,
        PENDING_MILESTONES_LIMIT
    ).map { it.data }
        .map { Result.Success(it.skills) as Result }
        .onErrorReturn {
            // Only HTTP errors carry a status code. A 404 becomes NotFound, while other codes and
            // non-HTTP errors such as I/O failures keep the throwable in Other.
            if (it is HttpException) {
                when (it.code()) {
                    404 -> Result.Failure.NotFound
                    else -> Result.Failure.Other(CommonError.fromThrowable(it), it)
                }
            } else {
                Result.Failure.Other(CommonError.fromThrowable(it), it)
            }
        }

    companion object {
        const val COMPAT_MILESTONE_SYSTEM = "last_dap"
        const val PENDING_MILESTONES_LIMIT = 10
    }
}
