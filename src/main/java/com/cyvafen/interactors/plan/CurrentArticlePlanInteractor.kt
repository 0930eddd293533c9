/*
 * Loads the current article plan as a cold Flow that emits a single Result. The prenatal service
 * is called only when the baby prefs mark the user as prenatal, with the stored token, the device
 * time zone id, the baby id and the language. An HTTP error, a non-prenatal user or a thrown
 * exception becomes a failure, and the work runs on the injected IO dispatcher.
 */
package com.cyvafen.interactors.plan

import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.tap.CurrentArticlePlanResponse
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CurrentArticlePlanInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val userPrefs: IUserPrefs,
    private val babyPrefs: IBabyPrefs,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun loadCurrentArticle(date: String): Flow<Result<CurrentArticlePlanResponse>> =
        flow {
            // A null response here stands for a non-prenatal user and leads to the failure branch
            // at the end.
            val currentPlanResponse = if (!babyPrefs.isPrenatal) null else {
                prenatalServiceV4.getCurrentArticlePlan(
                    bearerKey = userPrefsV2.getToken(),
                    timeZone = TimeZone.getDefault().id,
                    pregnancyId = babyPrefs.babyId,
                    locale = userPrefs.language,
                    date = date
                )
            }

            if (currentPlanResponse != null) {
                if (currentPlanResponse.isSuccessful) {
                    // If a successful response has no body, the !! throws, and the catch below
                    // turns that into a failure.
                    emit(Result.success(currentPlanResponse.body()!!.data))
                } else {
                    // For a non-2xx status such as 404, the message reads "loadCurrentArticle
                    // error code: 404".
                    emit(Result.failure(Throwable("loadCurrentArticle error code: ${currentPlanResponse.code()}")))
                }
            } else emit(Result.failure(Throwable("No articles plan for born babies")))
        }.catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
}
