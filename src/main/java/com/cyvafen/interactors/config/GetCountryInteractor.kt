/*
 * For each Params emission, fetches the country from the config service. It emits InProgress
 * first, then either Success with the country string or Failure with the error. Turning errors
 * into a Result keeps the upstream alive for later requests. With flatMap, overlapping requests
 * run at the same time, so their results can interleave.
 */
package com.cyvafen.interactors.config

import com.cyvafen.api.ConfigService
import com.cyvafen.interactors.BaseInteractor
import io.reactivex.rxjava3.core.ObservableTransformer

class GetCountryInteractor(
    private val configService: ConfigService
) : BaseInteractor<GetCountryInteractor.Params, GetCountryInteractor.Result>() {

    /**
     * The getter builds a new transformer on every access.
     */
    override val transformer: ObservableTransformer<Params, Result> get() {
        return ObservableTransformer {
            it.flatMap {
                configService.getCountry()
                    .toObservable()
                    .map { response -> response.data.country }
                    .map<Result> { country -> Result.Success(country) }
                    .onErrorReturn { error -> Result.Failure(error) }
                    .startWithItem(Result.InProgress)
            }
        }
    }

    object Params

    sealed class Result {

        object InProgress : Result()

        data class Success(val country: String) : Result()

        data class Failure(val e: Throwable) : Result()

    }
}
