/*
 * Turns a stream of family-creation requests into a stream of Result states. Each request first
 * yields InProgress, then either Success carrying the created account or Failure carrying the
 * mapped error and its cause. Params become a request body, and each item runs its call inside
 * flatMap. Errors are folded into values on the inner stream, so one failed request does not end
 * the outer stream.
 */
package com.cyvafen.interactors.family

import com.cyvafen.api.FamilyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.common.Member
import com.cyvafen.model.families.CreateFamilyAccount
import com.cyvafen.model.families.CreateFamilyBody
import com.cyvafen.model.families.CreateFamilyResponse
import com.cyvafen.utilities.CommonError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

class CreateFamilyInteractor(
        private val familyService: FamilyService,
        private val userPrefs: IUserPrefsV2
) : BaseInteractor<CreateFamilyInteractor.Params, CreateFamilyInteractor.Result>() {

    override val transformer: ObservableTransformer<Params, Result> get() {
        return ObservableTransformer { upstream: Observable<Params> ->
            upstream.flatMap { params: Params ->
                Observable.defer {
                    // Deferred so that getToken runs at subscription time, and its exception
                    // reaches onErrorReturn as a Failure instead of breaking the upstream.
                    familyService.createFamily(
                            userPrefs.getToken(),
                            createFamilyBodyFromParams(params)
                    ).toObservable()
                }
                        .map { response: CreateFamilyResponse -> Result.Success(response.data.account) as Result }
                        .onErrorReturn { e: Throwable -> Result.Failure(CommonError.fromThrowable(e), e) }
                        .startWithItem(Result.InProgress)
            }
        }
    }

    /**
     * Only the relationship's id is sent, not the whole Member, alongside the name.
     */
    fun createFamilyBodyFromParams(params: Params): CreateFamilyBody {
        return CreateFamilyBody(
                params.relationship.id,
                params.name
        )
    }

    data class Params(val name: String, val relationship: Member)

    sealed class Result {
        object InProgress : Result()
        data class Success(val familyData: CreateFamilyAccount) : Result()
        data class Failure(val commonError: CommonError, val e: Throwable) : Result()
    }
}
