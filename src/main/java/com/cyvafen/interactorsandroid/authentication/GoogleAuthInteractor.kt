/*
 * Turns each incoming sign-in Intent into a stream of Result values for a Google sign-in. The
 * extractor reads the Intent first, and only a Token outcome leads to an auth service call with a
 * body from createAuthBody. Canceled and Error outcomes are passed on directly. Each subscription
 * starts with InProgress, and a failure inside one request becomes an Error item.
 */
package com.cyvafen.interactorsandroid.authentication

import android.content.Intent
import com.cyvafen.api.AuthServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.util.UUIDGenerator
import com.cyvafen.model.auth.GoogleAuthBody
import com.cyvafen.model.auth.GoogleProviderData
import com.cyvafen.model.user.response.User
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

class GoogleAuthInteractor(
    private val authService: AuthServiceV4,
    private val googleAuthIntentContentExtractor: IGoogleAuthIntentContentExtractor,
    private val userPrefs: IUserPrefsV2,
    private val uuidGenerator: UUIDGenerator
) : BaseInteractor<GoogleAuthInteractor.Params, GoogleAuthInteractor.Result>() {

    companion object {}

    data class Params(val intent: Intent)

    sealed class Result {
        object InProgress : Result()
        data class Success(val user: User, val token: String) : Result()
        data class Error(val error: Throwable) : Result()
        object Canceled : Result()
    }

    /**
     * flatMap handles each Params on its own, so results from overlapping requests may interleave,
     * and InProgress is emitted once per subscription rather than once per request.
     */
    override val transformer: ObservableTransformer<Params, Result> =
        ObservableTransformer { upstream ->
            upstream
                .flatMap { params ->
                    val intent = params.intent
                    // The extractor is called as soon as the Params arrive, and wrapping its
                    // result lets all three outcomes share one flatMap.
                    Observable.just(googleAuthIntentContentExtractor.getIntentContents(intent))
                        .flatMap { intentResult ->
                            when (intentResult) {
                                is GoogleAuthIntentContentExtractorResult.Token -> {
                                    authService
                                        .googleAuthentication(createAuthBody(intentResult.token))
                                        .toObservable()
                                        .map { it.data }
                                        .map {
                                            Result.Success(user = it.user, token = it.token!!)
                                        }
                                }
                                is GoogleAuthIntentContentExtractorResult.Canceled -> {
                                    Observable.just(Result.Canceled)
                                }
                                is GoogleAuthIntentContentExtractorResult.Error -> {
                                    Observable.just(Result.Error(intentResult.error))
                                }
                            }
                        }
                        .onErrorReturn {
                            // This sits on the per-request chain, so a failed auth call yields
                            // Error for that request only and the outer stream keeps taking
                            // Params.
                            Result.Error(it)
                        }
                }
                .startWithItem(Result.InProgress)
        }

    /**
     * Each call draws a fresh idfa from uuidGenerator and reads the locale and app instance id
     * from userPrefs at that moment.
     */
    internal fun createAuthBody(idToken: String): GoogleAuthBody {
        return GoogleAuthBody(
            providerData = GoogleProviderData(idToken),
            idfa = uuidGenerator.random(),
            deviceLocale = userPrefs.getLanguage(),
            provider = "Google",
            appInstanceId = userPrefs.appInstanceId
        )
    }
}
