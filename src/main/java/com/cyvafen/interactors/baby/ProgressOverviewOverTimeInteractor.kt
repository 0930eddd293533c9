/*
 * Loads a baby's progress over time and exposes each request as a stream of Result states:
 * InProgress first, then Success or a Failure. Each emitted Params starts an independent
 * getProgressOverviewOverTime call through flatMap, so overlapping calls can deliver results in
 * either order. Errors are folded into Failure values, which keeps the output stream open for
 * later Params.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.BabyService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.babies.progressoverview.overtime.ProgressOverviewOverTime
import com.cyvafen.utilities.CommonError
import io.reactivex.rxjava3.core.ObservableTransformer
import retrofit2.HttpException

class ProgressOverviewOverTimeInteractor(
    private val babyService: BabyService,
    private val userPrefs: IUserPrefs,
    private val babyPrefs: IBabyPrefs
) : BaseInteractor<ProgressOverviewOverTimeInteractor.Params, ProgressOverviewOverTimeInteractor.Result>() {

    override val transformer = ObservableTransformer<Params, Result> { params ->
        params.flatMap {
            // The baby id sent is read from babyPrefs when each Params arrives, not from Params
            // itself. The header is built as Token token=<accessToken>.
            this.babyService.getProgressOverviewOverTime(
                "Token token=${userPrefs.accessToken}",
                babyPrefs.babyId
            )
                .toObservable()
                .map<Result> { response -> Result.Success(progressOverviewOverTime = response.data) }
                .onErrorReturn { error ->
                    when {
                        // Example: an HttpException with code 404 yields BabyNotFound. One with
                        // code 500, or any non-HTTP throwable, yields Other, with the mapped
                        // CommonError and the original throwable kept in e.
                        error is HttpException && error.code() == 404 -> Result.Failure.BabyNotFound
                        else -> Result.Failure.Other(
                            error = CommonError.fromThrowable(error),
                            e = error
                        )
                    }
                }
                .startWithItem(Result.InProgress)
        }
    }

    data class Params(private val babyId: Int)

    sealed class Result {
        sealed class Failure : Result() {
            object BabyNotFound : Failure()
            data class Other(
                val error: CommonError,
                private val e: Throwable
            ) : Failure()
        }

        object InProgress : Result()

        data class Success(
            val progressOverviewOverTime: ProgressOverviewOverTime
        ) : Result()
    }
}
