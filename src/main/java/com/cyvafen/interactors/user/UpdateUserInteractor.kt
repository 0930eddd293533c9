/*
 * Updates the stored user's profile through the auth service as a reactive transformer. Each
 * incoming Params becomes one request built from its fields plus the token, user id and language
 * held in preferences. For that request the transformer emits progress, then success or failure.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.AuthService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.Member
import com.cyvafen.model.user.request.UpdateUserInfoBody
import com.cyvafen.utilities.CommonError
import io.reactivex.rxjava3.core.ObservableTransformer

class UpdateUserInteractor constructor(
    private val authService: AuthService,
    private val userPrefs: IUserPrefsV2
) : BaseInteractor<UpdateUserInteractor.Params, UpdateUserInteractor.Result>() {

    /**
     * flatMap merges the inner streams, so if Params arrive quickly their items may interleave.
     * Each inner stream is InProgress followed by exactly one Success or Failure.
     */
    private val updateUserTransformer: ObservableTransformer<Params, Result> =
        ObservableTransformer { params ->
            params.flatMap { param ->
                authService.updateUser(
                    userPrefs.getToken(), userPrefs.userId, UpdateUserInfoBody(
                        param.firstName,
                        param.familyName,
                        param.gender.value,
                        param.member.id,
                        param.email,
                        userPrefs.language
                    )
                )
                    .toSingleDefault(Result.Success as Result)
                    .toObservable()
                    .onErrorReturn {
                        // A request error becomes a Failure item, so one failed update does not
                        // end the outer stream and later Params are still handled.
                        Result.Failure(CommonError.fromThrowable(it), it)
                    }
                    .startWithItem(Result.InProgress)
            }
        }

    override val transformer: ObservableTransformer<Params, Result> get() {
        return updateUserTransformer
    }

    data class Params(
        val firstName: String,
        val familyName: String,
        val gender: Gender,
        val member: Member,
        val email: String?
    )

    sealed class Result {
        object InProgress : Result()
        object Success : Result()
        data class Failure(
            val commonError: CommonError,
            val error: Throwable
        ) : Result()
    }
}
