/*
 * Fetches the current baby's health checks and emits the result once, wrapped in a Result, on the
 * injected dispatcher. For a prenatal baby it emits an empty response and makes no request.
 * Otherwise the token and language from user prefs drive the service call. A non-success response,
 * a missing body and any thrown exception are each turned into a failure or an empty success.
 */
package com.cyvafen.interactors.healtCheck

import com.cyvafen.api.BabyServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.healtCheck.HealthChecksResponse
import com.cyvafen.model.healtCheck.toUi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HealthCheckDataSource(
    private val babyServiceV6: BabyServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getHealthChecks() = flow<Result<HealthChecksResponse>> {

        // The prenatal case emits null header fields and an empty list, and returns before the
        // token is read or the network is touched.
        if (babyPrefs.isPrenatal()) {
            emit(Result.success(HealthChecksResponse(null, null, listOf())))
            return@flow
        }

        val token = userPrefsV2.getToken()
        val language = userPrefsV2.getLanguage()

        val response = babyServiceV6.getHealthChecks(token, language)

        if (!response.isSuccessful) {
            emit(Result.failure(Throwable(response.errorBody()?.string())))
            return@flow
        }

        val body = response.body()
        if (body == null) {
            // A successful response with no body emits empty strings, unlike the nulls used in the
            // prenatal case.
            emit(Result.success(HealthChecksResponse("", "", listOf())))
        } else {
            emit(Result.success(body.data.toUi()))
        }

    }.catch {
        // Because this catch sits before flowOn, exceptions from the request or from toUi surface
        // as a failure that keeps only the message.
        emit(Result.failure(Throwable(it.message)))
    }.flowOn(ioDispatcher)
}
