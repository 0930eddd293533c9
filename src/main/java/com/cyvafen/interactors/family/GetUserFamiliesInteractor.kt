package com.cyvafen.interactors.family

import com.cyvafen.api.AuthService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.families.Family
import com.cyvafen.model.families.LastViewed
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetUserFamiliesInteractor @Inject constructor(
    private val authService: AuthService,
    private val userPrefs: IUserPrefsV2,
) : BaseInteractor<GetUserFamiliesInteractor.Params, GetUserFamiliesInteractor.Result>() {

    object Params

    sealed class Result {
        object InProgress : Result()
        data class Success(val families: List<Family>, val lastViewed: LastViewed?) : Result()
        data class Failure(val e: Throwable) : Result()
    }

    /**
     * Each Params emission loads the signed-in user's families and the family/baby last viewed:
     * InProgress first, then one Success or Failure. Errors, including a missing token, become
     * Failure so the outer stream keeps running.
     */
    override val transformer: ObservableTransformer<Params, Result> = ObservableTransformer { upstream ->
        upstream.flatMap {
            Single.defer { authService.getFamilies(userPrefs.getToken()) }
                .toObservable()
                .map { Result.Success(it.data.families, it.data.lastViewed) as Result }
                .onErrorReturn { Result.Failure(it) }
                .startWithItem(Result.InProgress)
        }
    }
}
