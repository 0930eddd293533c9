/*
 * For each Params emission, loads the app config and emits InProgress, then Success with the set
 * of supported Android version strings, or Failure with the error. Errors become a Result item
 * rather than ending the upstream. With flatMap, overlapping requests can interleave their
 * results.
 */
package com.cyvafen.interactors.config

import com.cyvafen.api.ConfigService
import com.cyvafen.interactors.BaseInteractor
import io.reactivex.rxjava3.core.ObservableTransformer

class GetSupportedAndroidVersionsInteractor(
    private val configService: ConfigService
) : BaseInteractor<GetSupportedAndroidVersionsInteractor.Params, GetSupportedAndroidVersionsInteractor.Result>() {

    override val transformer: ObservableTransformer<Params, Result> get() {
        return ObservableTransformer {
            it.flatMap {
                // Null data becomes Success with an empty set, not Failure. Callers therefore
                // cannot tell missing data apart from no supported versions.
                configService.getConfig()
                    .map { response -> response.data?.supportedAndroidVersions ?: setOf() }
                    .toObservable()
                    .map<Result> { supportedVersions -> Result.Success(supportedVersions) }
                    .onErrorReturn { error -> Result.Failure(error) }
                    .startWithItem(Result.InProgress)
            }
        }
    }

    object Params

    sealed class Result {

        object InProgress : Result()

        data class Success(val supportedVersions: Set<String>) : Result()

        data class Failure(val e: Throwable) : Result()

    }
}
