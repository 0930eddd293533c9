/*
 * Fetches a baby's current skills for one area and reports each request as a stream of Result
 * states. Each Params emitted into transformer starts its own request, which yields InProgress
 * first and then either Success with the response data or Failure.Error.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.BabyService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.babies.progressoverview.currentskills.CurrentSkills
import io.reactivex.rxjava3.core.ObservableTransformer

class CurrentSkillsInteractor(
    private val babyService: BabyService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs
) : BaseInteractor<CurrentSkillsInteractor.Params, CurrentSkillsInteractor.Result>() {

    /**
     * flatMap runs the requests concurrently, so results from overlapping Params can interleave.
     * The baby id comes from babyPrefs when each Params arrives, and only areaId is read from
     * Params.
     */
    override val transformer = ObservableTransformer<Params, Result> { params ->
        params.flatMap {
            // onErrorReturn maps every error, whatever its cause, to Failure.Error. This ends only
            // that request's inner stream, so later Params still get served.
            this.babyService.getCurrentSkills(
                "Token token=${userPrefsV2.accessToken}",
                babyPrefs.babyId,
                it.areaId,
                userPrefsV2.language,
                true,
                true
            )
                .toObservable()
                .map<Result> { response -> Result.Success(currentSkills = response.data) }
                .onErrorReturn { Result.Failure.Error }
                .startWithItem(Result.InProgress)
        }
    }

    data class Params(private val babyId: Int, val areaId: Int)

    sealed class Result {
        sealed class Failure : Result() {
            object Error : Failure()
        }

        object InProgress : Result()

        data class Success(
            val currentSkills: CurrentSkills
        ) : Result()
    }
}
