/*
 * Marks one custom activity as completed for the current baby through the V4 custom activity
 * service, and emits a single Result from a cold Flow. The request runs on the injected IO
 * dispatcher, and both unsuccessful HTTP responses and thrown exceptions reach the collector as
 * Result.failure.
 */
package com.cyvafen.interactors.activity

import com.cyvafen.api.CustomActivityServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.activity.custom.MarkCustomActivityCompleted
import com.cyvafen.model.events.eventvalues.Source
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MarkCustomActivityAsCompletedInteractor(
    private val customActivityServiceV4: CustomActivityServiceV4,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefsV2: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun markCustomActivity(customActivityId: Int, source: Source): Flow<Result<MarkCustomActivityCompleted>> = flow {

        val response = customActivityServiceV4.markCustomActivityAsComplete(
            userPrefsV2.getToken(),
            customActivityId,
            babyPrefsV2.babyId,
            source.value
        )

        if (response.isSuccessful) {
            val res = response.body()!!
            emit(
                Result.success(res.data)
            )
        } else {
            // An unsuccessful response keeps only its HTTP status message as the failure text.
            emit(Result.failure(Throwable(response.message())))
        }
    }.catch {
        // catch sits before flowOn, so the recovery also runs on the IO dispatcher.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
