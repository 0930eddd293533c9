/*
 * Sends a multipart update of an expected baby's pregnancy record through BabyService and reports
 * the outcome as a cold Flow emitting one Result. Optional text fields are wrapped as plain-text
 * parts by toTextPart, and the whole call runs on the injected dispatcher.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.BabyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.babies.prenatal.response.PrenatalData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UpdatePregnancyDataSource(
    private val babyService: BabyService,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Media type given to every text field so each is sent as a text/plain multipart part.
     */
    private val TEXT = "text/plain".toMediaType()

    fun updatePregnancy(
        pregnancyId: String,
        expectedBabyId: String,
        name: String?,
        gender: String?,
        expectedBirthday: String?,
        avatar: MultipartBody.Part?
    ): Flow<Result<PrenatalData?>> = flow {
        // An exception from reading the token or from the network call is caught below and emitted
        // as a failure Result.
        val token = userPrefsV2.getToken()

        val response = babyService.updatePregnancy(
            token,
            pregnancyId,
            expectedBabyId,
            toTextPart(name),
            toTextPart(gender),
            toTextPart(expectedBirthday),
            avatar
        )

        // A non-2xx response does not throw, so the status code and error body text are folded
        // into the failure message instead.
        if (response.isSuccessful) {
            // A success can still carry null when the body or its data field is absent.
            emit(Result.success(response.body()?.data))
        } else {
            emit(Result.failure(Throwable("Update baby failed (${response.code()}): ${response.errorBody()?.string()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    /**
     * A null input gives a null part rather than an empty one: toTextPart(null) returns null,
     * while toTextPart("girl") returns a text/plain body.
     */
    fun toTextPart(s: String?): RequestBody? =
        s?.toRequestBody(TEXT)
}
