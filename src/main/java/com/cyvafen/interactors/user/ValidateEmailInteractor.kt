/*
 * Checks whether an email is available and folds both outcomes into a Result, so the returned
 * Single always succeeds: the server's answer becomes Success and any error becomes Failure.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.AuthService
import com.cyvafen.model.user.EmailAvailableResponse
import io.reactivex.rxjava3.core.Single

class ValidateEmailInteractor(private val authService: AuthService) {

    fun validEmail(email: String): Single<Result> {
        return authService.checkEmailAvailability(email)
            .map { Result.Success(it) as Result }
            .onErrorReturn { Result.Failure(it) }
    }

    sealed class Result {
        data class Success(val response: EmailAvailableResponse): Result()
        data class Failure(val error: Throwable): Result()
    }

}
