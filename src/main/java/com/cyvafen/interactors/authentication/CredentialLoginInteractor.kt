/*
 * Logs a user in with email and password in two steps. First it runs the email through the
 * linked-account check, and only when the email is linked does it encode the credentials and send
 * them with the app instance id to sign-in. Each submission emits InProgress first, followed by a
 * Success or an Error. publish shares one check stream between the success and error branches, so
 * the check runs once per submission.
 */
package com.cyvafen.interactors.authentication

import com.cyvafen.api.AuthService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.user.response.User

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

open class CredentialLoginInteractor(
    private val userPrefs: IUserPrefsV2,
    private val authService: AuthService,
    private val checkEmailIsLinkedToAccountInteractor: CheckEmailIsLinkedToAccountInteractor,
    private val credentialEncoder: ICredentialEncoder
) : BaseInteractor<CredentialLoginInteractor.Params, CredentialLoginInteractor.Result>() {

    /**
     * flatMap handles each submission on its own, so overlapping submissions can interleave. A
     * throw outside the sign-in call, such as from the check or the encoder, becomes UnknownError
     * at the end of the chain.
     */
    override val transformer: ObservableTransformer<Params, Result> =
        ObservableTransformer { paramStream ->
            paramStream.flatMap { params ->
                Observable.fromCallable { CheckEmailIsLinkedToAccountInteractor.Params(params.email) }
                    .compose(checkEmailIsLinkedToAccountInteractor.transformer)
                    .publish { results ->
                        Observable.merge(
                            results.ofType(CheckEmailIsLinkedToAccountInteractor.Result.Success::class.java)
                                .flatMap {
                                    // An unlinked email returns EmailNotFound straight away and
                                    // never reaches the sign-in endpoint.
                                    if (it.linkedToAccount.not()) Observable.just(Result.Error.EmailNotFound)
                                    else {
                                        val encodedAuth = credentialEncoder.encode(
                                            params.email,
                                            params.password
                                        )

                                        authService.signIn(encodedAuth, userPrefs.appInstanceId)
                                            .toObservable()
                                            .map {
                                                // The cast widens Success to Result so onErrorReturn
                                                // can emit a different subtype.
                                                Result.Success(
                                                    it.data.user,
                                                    it.data.token!!
                                                ) as Result
                                            }
                                            .onErrorReturn {
                                                // Every sign-in failure, including network or server
                                                // errors, is reported as InvalidPassword.
                                                Result.Error.InvalidPassword
                                            }
                                    }
                                },
                            results
                                .ofType(CheckEmailIsLinkedToAccountInteractor.Result.Error::class.java)
                                .map { Result.Error.UnknownError(it.error) }
                        )
                    }
                    .startWithItem(Result.InProgress)
                    .onErrorReturn { Result.Error.UnknownError(it) }
            }
        }

    data class Params(val email: String, val password: String)

    /**
     * Success or an Error subtype follows InProgress.
     */
    sealed class Result {
        object InProgress : Result()
        sealed class Error : Result() {
            object EmailNotFound : Error()
            object InvalidPassword : Error()
            data class UnknownError(val throwable: Throwable) : Error()
        }

        data class Success(val user: User, val token: String) : Result()
    }

}
