/*
 * Creates a user-defined food in the given food group through the baby-tracker service, as a cold
 * flow that emits a single Result. The request runs on ioDispatcher when the flow is collected.
 * HTTP errors, an empty payload and thrown exceptions all become failures.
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

class CreateCustomFoodDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun createCustomFood(name: String, foodGroupId: Int): Flow<Result<CustomFoodResponse>> = flow {
        // Nests the name and food group id inside the customFood wrapper the service call takes as
        // its body.
        val body = CreateCustomFoodBody(
            customFood = CreateCustomFoodBody.CustomFoodData(
                name = name,
                foodGroupId = foodGroupId
            )
        )
        // Read on every collection, so a re-collected flow picks up a refreshed token.
        val token = userPrefs.getToken()

        val response = babyTrackerServiceV6.createCustomFood(
            authorization = token,
            body = body
        )

        if (response.isSuccessful) {
            // A missing body or a null data field is checked here rather than asserted, giving an
            // "Empty response body" failure instead of an exception.
            val data = response.body()?.data
            if (data != null) {
                emit(Result.success(data))
            } else {
                emit(Result.failure(Throwable("Empty response body")))
            }
        } else {
            // Exceptions thrown by the service call itself skip this branch and reach the catch,
            // which emits them as failures.
            emit(Result.failure(Throwable("Error creating custom food, error: ${response.code()}")))
        }

    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)
}
