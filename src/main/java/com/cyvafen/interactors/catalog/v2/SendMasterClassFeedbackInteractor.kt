/*
 * Posts feedback on a master class on the IO dispatcher and emits one Result holding the feedback
 * the backend returns. The user id comes from prefs, not from the feedback object, and each
 * collection sends the request again.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.MasterClassFeedback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SendMasterClassFeedbackInteractor(
    private val userPrefs: IUserPrefsV2,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Sends the signed-in user's scores and comment for a master class and emits the feedback the
     * backend stored.
     */
    fun sendMasterClassFeedback(feedback: MasterClassFeedback): Flow<Result<MasterClassFeedback>> = flow {
        // Only masterClassId, the three scores and the comment are taken from feedback. They are
        // passed positionally in this order.
        val response = catalogServiceV4.sendMasterClassFeedback(
            userPrefs.getToken(),
            feedback.masterClassId,
            userPrefs.userId,
            feedback.valueInTheContentScore,
            feedback.formatScore,
            feedback.recommendMasterClassScore,
            feedback.comment,
        )
        if (response.isSuccessful) {
            // A successful reply with a null body makes !! throw, and catch below turns that into
            // a failure.
            emit(Result.success(response.body()!!.data.masterClassFeedback))
        } else {
            emit(Result.failure(Throwable("Send master class feedback error, error code: ${response.code()}")))
        }
    }.catch {
        // catch also turns network errors into Result.failure, so collectors never see an
        // exception.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
