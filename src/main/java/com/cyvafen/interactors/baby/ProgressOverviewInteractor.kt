/*
 * Loads the progress overview for a given baby and turns each request into a sequence of Result
 * states. Each incoming Params triggers getProgressOverview with the stored access token and the
 * babyId from Params. Subscribers see InProgress, then either Success with the response data or a
 * Failure. Errors are classified into Failure values rather than rethrown, so the transformer's
 * output does not terminate with an error.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.BabyService
import com.cyvafen.data.IUserPrefs
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.babies.progressoverview.ProgressOverview
import com.cyvafen.utilities.CommonError
import io.reactivex.rxjava3.core.ObservableTransformer
import retrofit2.HttpException

class ProgressOverviewInteractor(
    private val babyService: BabyService,
    private val userPrefs: IUserPrefs
) : BaseInteractor<ProgressOverviewInteractor.Params, ProgressOverviewInteractor.Result>() {

    override val transformer = ObservableTransformer<Params, Result> { params ->
        params.flatMap {
            // The token is sent in the form Token token=<accessToken>. Because of flatMap,
            // concurrent requests may complete in any order.
            this.babyService.getProgressOverview(
                "Token token=${userPrefs.accessToken}",
                it.babyId
            )
                .toObservable()
                .map<Result> { response -> Result.Success(progressOverview = response.data) }
                .onErrorReturn { error ->
                    when {
                        // An HttpException with code 404 becomes BabyNotFound. Any other
                        // throwable, including an HttpException with code 500, becomes Other,
                        // carrying CommonError.fromThrowable's mapping plus the raw throwable.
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

    data class Params(val babyId: Int)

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
            val progressOverview: ProgressOverview
        ) : Result()
    }
}
