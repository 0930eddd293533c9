/*
 * Creates a pair of twin babies for a family once the family has room for two more. Each incoming
 * Params is handled on its own: the family is fetched, its babies and pregnancies are counted
 * against a limit, and only then are both babies created and combined into one Success. Every run
 * first emits InProgress, then a single Success or Failure, with errors turned into Failure.Other
 * rather than ending the stream.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.babies.body.NewBabyBody
import com.cyvafen.model.common.Gender
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.formatDateForCyvafenBackend

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

import java.util.Calendar

class CreateTwinsInteractor(
    private val authService: AuthService,
    private val babyService: BabyService,
    private val userPrefs: IUserPrefsV2
) : BaseInteractor<CreateTwinsInteractor.Params, CreateTwinsInteractor.Result>() {

    /**
     * flatMap lets several Params be processed at once, and because onErrorReturn and
     * startWithItem sit inside it, one failed run does not end the outer stream.
     */
    private val createTwinsTransformer =
        ObservableTransformer<Params, Result> { observable ->
            observable.flatMap {
                authService.getFamilyById("Token token=${userPrefs.accessToken}", it.familyId)
                    .map { familyResponse -> familyResponse.data.family }
                    .flatMapObservable { family ->
                        // Premium families may hold five babies, others two; twins need two free slots
                        val babyLimit = if (family.isPremium) 5 else 2
                        // Babies and pregnancies both count, and a null list counts as zero. For a
                        // non-premium family the range is 0..0, so only an empty family passes;
                        // for a premium family it is 0..3, so a family of three gets twins (five
                        // in total) while a family of four gets BabyLimitReached.
                        when ((family.babies?.count() ?: 0) + (family.pregnancies?.count()
                            ?: 0)) {
                            in 0..(babyLimit - 2) -> {
                                val (baby1, baby2) = createBabyBodies(it)
                                // zipWith waits for both creation requests and emits Success only
                                // when both finish; an error from either one becomes
                                // Failure.Other.
                                createBabySingle(baby1).zipWith(
                                    createBabySingle(
                                        baby2
                                    )
                                ) { baby1Result, baby2Result -> Result.Success(baby1Result, baby2Result) }.toObservable()
                            }
                            else -> Observable.just(Result.Failure.BabyLimitReached)
                        }
                    }
                    .onErrorReturn { error -> Result.Failure.Other(CommonError.fromThrowable(error), error) }
                    .startWithItem(Result.InProgress)
            }
        }

    override val transformer get() = createTwinsTransformer

    private fun createBabySingle(newBabyBody: NewBabyBody) = babyService.createBaby(userPrefs.getToken(), newBabyBody)
        .map { newBabyResponse -> newBabyResponse.data.baby }

    /**
     * The two bodies differ only in name and gender; last name, birthday, family and weeks before
     * birth are shared.
     */
    private fun createBabyBodies(params: Params) = Pair(
        NewBabyBody(
            name = params.baby1Name,
            lastName = params.lastName,
            gender = params.baby1Gender.value,
            birthday = formatDateForCyvafenBackend(params.birthday),
            familyId = params.familyId,
            weeksBeforeBirth = params.weeksBeforeBirth
        ),
        NewBabyBody(
            name = params.baby2Name,
            lastName = params.lastName,
            gender = params.baby2Gender.value,
            birthday = formatDateForCyvafenBackend(params.birthday),
            familyId = params.familyId,
            weeksBeforeBirth = params.weeksBeforeBirth
        )
    )

    data class Params(
        val baby1Name: String,
        val baby1Gender: Gender,
        val baby2Name: String,
        val baby2Gender: Gender,
        val lastName: String,
        val birthday: Calendar,
        val familyId: Int,
        val weeksBeforeBirth: Int
    )

    sealed class Result {
        sealed class Failure: Result() {
            object BabyLimitReached: Failure()
            data class Other(val error: CommonError, val e: Throwable): Failure()
        }

        object InProgress: Result()
        data class Success(val baby1: Baby, val baby2: Baby): Result()
    }
}
