/*
 * Turns each incoming Params into a create-baby request to BabyService, authenticated with the
 * token read from user prefs, and maps the outcome to a stream of Result values. Each request
 * first emits InProgress, then either Success with the created baby or a Failure. On success it
 * also stores in baby prefs whether the hard paywall should be shown.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.BabyService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.babies.body.NewBabyBody
import com.cyvafen.model.common.Gender
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.formatDateForCyvafenBackend
import io.reactivex.rxjava3.core.ObservableTransformer
import retrofit2.HttpException
import java.util.Calendar

class CreateBabyInteractor(
    private val babyService: BabyService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs
) : BaseInteractor<CreateBabyInteractor.Params, CreateBabyInteractor.Result>() {

    /**
     * flatMap runs a request for every Params without cancelling earlier ones, so results from
     * several requests can interleave. onErrorReturn keeps a failed request from ending the outer
     * stream.
     */
    private val createBabyTransformer = ObservableTransformer<Params, Result> { paramsObs ->
        paramsObs.flatMap { params ->
            babyService
                .createBaby(
                    token = userPrefs.getToken(),
                    body = createBabyBody(params)
                )
                .toObservable()
                .map { response ->
                    babyPrefs.setShowHardPaywall(response.data.assignedLives == 0)

                    // The upcast lets onErrorReturn below emit Failure values into the same
                    // stream. The paywall flag set above is true only when the response assigns
                    // zero lives.
                    Result.Success(response.data.baby) as Result
                }
                .onErrorReturn { e ->
                    if (e is HttpException) when (e.code()) {
                        // HTTP 403 and 422 get their own failure kinds; other status codes and
                        // non-HTTP errors become Other, which keeps the original throwable.
                        403 -> Result.Failure.BabyLimitReached
                        422 -> Result.Failure.FutureBirthday
                        else -> Result.Failure.Other(CommonError.fromThrowable(e), e)
                    } else Result.Failure.Other(
                        error = CommonError.fromThrowable(e),
                        e = e
                    )
                }
                .startWithItem(Result.InProgress)
        }
    }

    override val transformer: ObservableTransformer<Params, Result>
        get() = createBabyTransformer

    /**
     * The birthday is formatted with formatDateForCyvafenBackend, and the gender is sent as its
     * value.
     */
    internal fun createBabyBody(params: Params) = NewBabyBody(
        name = params.babyName,
        lastName = params.babyLastName,
        gender = params.gender.value,
        birthday = formatDateForCyvafenBackend(params.birthday),
        familyId = params.familyId,
        weeksBeforeBirth = params.weeksBeforeBirth
    )

    data class Params(
        val babyName: String,
        val babyLastName: String,
        val gender: Gender,
        val birthday: Calendar,
        val familyId: Int,
        val weeksBeforeBirth: Int
    )

    /**
     * Each request yields InProgress followed by exactly one Success or Failure.
     */
    sealed class Result {
        object InProgress : Result()

        data class Success(
            val baby: Baby
        ) : Result()

        sealed class Failure : Result() {
            object BabyLimitReached : Failure()

            object FutureBirthday : Failure()

            data class Other(
                val error: CommonError,
                val e: Throwable
            ) : Failure()
        }
    }

    companion object
}
