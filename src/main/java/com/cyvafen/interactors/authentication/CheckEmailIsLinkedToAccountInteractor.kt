/*
 * Turns a stream of email addresses into lookup results through the Rx transformer required by
 * BaseInteractor. Each email is checked with AuthService. The response's availability flag is
 * inverted to tell whether an account already uses the email, and its GDPR flag is passed along.
 * Lookup errors become Result.Error items, so the stream keeps running.
 */
package com.cyvafen.interactors.authentication

import com.cyvafen.api.AuthService
import com.cyvafen.interactors.BaseInteractor
import io.reactivex.rxjava3.core.ObservableTransformer

open class CheckEmailIsLinkedToAccountInteractor(
    internal val authService: AuthService
) : BaseInteractor<CheckEmailIsLinkedToAccountInteractor.Params, CheckEmailIsLinkedToAccountInteractor.Result>() {

    data class Params(val email: String)

    sealed class Result {
        data class Success(
            val linkedToAccount: Boolean,
            val requiresGdprNotice: Boolean
        ) : Result()

        data class Error(
            val error: Throwable,
        ) : Result()
    }

    /**
     * flatMapSingle lets lookups overlap, so results may come out in a different order from the
     * emails that went in.
     */
    override val transformer = ObservableTransformer<Params, Result> { upstream ->
        upstream
            .flatMapSingle { params ->
                authService.checkEmailAvailability(params.email)
                    .map { res ->
                        Result.Success(
                            linkedToAccount = !res.data.available,
                            requiresGdprNotice = res.data.gdprTreatment,
                        ) as Result
                    }
                    .onErrorReturn { e -> Result.Error(e) }
            }
    }

}
