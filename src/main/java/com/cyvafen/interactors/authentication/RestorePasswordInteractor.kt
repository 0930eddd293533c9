/*
 * Turns a stream of password-restore requests into results by calling the auth service once per
 * Params and mapping each outcome to a sealed Result value. Failed requests do not end the stream;
 * they are turned into InvalidCode or Error.
 */
package com.cyvafen.interactors.authentication

import com.cyvafen.api.AuthService
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.password.restore.RestorePasswordBody
import io.reactivex.rxjava3.core.ObservableTransformer
import retrofit2.HttpException

class RestorePasswordInteractor(
    internal val authService: AuthService,
) : BaseInteractor<RestorePasswordInteractor.Params, RestorePasswordInteractor.Result>() {

    data class Params(
        val newPassword: String,
        val code: String
    )

    sealed class Result {
        object Success : Result()
        object Error : Result()
        object InvalidCode : Result()
    }

    override val transformer: ObservableTransformer<Params, Result> = ObservableTransformer {
        // flatMapSingle subscribes to every request as soon as its Params arrive, so results can
        // come back in a different order from the inputs; newPassword fills both of the last two
        // body fields after the code.
        it.flatMapSingle { params ->
            authService.restorePassword(
                RestorePasswordBody(
                    params.code,
                    params.newPassword,
                    params.newPassword
                )
            ).map<Result> { Result.Success }
                .onErrorReturn { error ->
                    // HTTP 422 is reported as an invalid restore code
                    when (error) {
                        is HttpException -> {
                            // Any other HTTP status, such as 500, becomes Error, and so does any
                            // non-HTTP failure, such as a network exception.
                            if (error.code() == 422) Result.InvalidCode
                            else Result.Error
                        }
                        else -> Result.Error
                    }
                }
        }
    }
}
