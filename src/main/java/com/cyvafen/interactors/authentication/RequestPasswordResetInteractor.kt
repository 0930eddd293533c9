/*
 * Asks the auth service to start a password reset for an address, passing usePin in the request
 * body. Each reply is mapped to one of three results, and failures are turned into results rather
 * than stream errors.
 */
package com.cyvafen.interactors.authentication

import com.cyvafen.api.AuthService
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.password.reset.ResetPasswordBody

import io.reactivex.rxjava3.core.ObservableTransformer

import retrofit2.HttpException

open class RequestPasswordResetInteractor(
    private val authService: AuthService
) : BaseInteractor<RequestPasswordResetInteractor.Params, RequestPasswordResetInteractor.Result>() {

    /**
     * flatMapSingle handles each request separately, and because errors are converted, one failed
     * request doesn't end the stream.
     */
    override val transformer: ObservableTransformer<Params, Result> =
        ObservableTransformer { paramStream ->
            paramStream.flatMapSingle { params ->
                authService.resetPassword(
                    ResetPasswordBody(params.email, params.usePin)
                )
                    .map { Result.Success as Result }
                    .onErrorReturn {
                        // Only HTTP 404 means the email is unknown. Any other status, or a
                        // non-HTTP failure where the code is null, becomes Error.
                        when ((it as? HttpException)?.code()) {
                            404 -> Result.EmailNotFound
                            else -> Result.Error
                        }
                    }
            }
        }

    data class Params(
        val email: String,
        val usePin: Boolean
    )

    sealed class Result {
        object Success : Result()
        object EmailNotFound : Result()
        object Error : Result()
    }
}
