/*
 * Updates the name and food group of an existing custom food on the tracker service and emits
 * exactly one Result on a cold Flow. The request runs on the injected dispatcher and uses the
 * stored token. A successful result always holds a non-null CustomFoodResponse. HTTP errors, empty
 * bodies and thrown exceptions all become failures.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.CreateCustomFoodBody
import com.cyvafen.model.track.v2.CustomFoodResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateCustomFoodDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun updateCustomFood(
        customFoodId: Int,
        name: String,
        foodGroupId: Int,
    ): Flow<Result<CustomFoodResponse>> =
        flow {
            // The body is built inside the flow, so nothing happens until the flow is collected.
            val body = CreateCustomFoodBody(customFood = CreateCustomFoodBody.CustomFoodData(name, foodGroupId))

            val response =
                babyTrackerServiceV6.updateCustomFood(
                    authorization = userPrefs.getToken(),
                    id = customFoodId,
                    body = body,
                )

            if (response.isSuccessful) {
                val result = response.body()?.data
                // A 2xx response with no data counts as a failure. This is how success is kept
                // non-null.
                if (result != null) {
                    emit(Result.success(result))
                } else {
                    emit(Result.failure(Throwable("Empty response body")))
                }
            } else {
                // Only the status code is reported, and any exception from the request is caught
                // below and emitted as a failure.
                emit(Result.failure(Throwable("Error updating custom food, error: ${response.code()}")))
            }
        }.catch { error ->
            emit(Result.failure(error))
        }.flowOn(ioDispatcher)
}
