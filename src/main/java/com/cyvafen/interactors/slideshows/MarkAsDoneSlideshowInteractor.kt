/*
 * Reports a slideshow as done for the current profile and emits a single Result<Unit> per
 * collection. Non-prenatal profiles choose between two endpoints based on openFromPlan. Prenatal
 * profiles always use the older endpoint, with the stored id sent as pregnancy_id. Only the status
 * code decides the outcome, and any exception thrown during the request also ends as
 * Result.failure. The work runs on ioDispatcher.
 */
package com.cyvafen.interactors.slideshows

import com.cyvafen.api.SlideshowsService
import com.cyvafen.api.SlideshowsServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.slideshow.v5.request.MarkAsDoneBodyRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class MarkAsDoneSlideshowInteractor(
    private val slideshowsService: SlideshowsService,
    private val slideshowsServiceV5: SlideshowsServiceV5,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun markAsDone(slideshowId: Int, openFromPlan: Boolean): Flow<Result<Unit>> = flow {
        // Slideshows opened from the plan are marked through the v5 endpoint
        val response: Response<Any> = if (!babyPrefs.isPrenatal) {
            // with binds babyId as this, so each inner branch sends that same id, once in the
            // request body and once as the baby_id parameter.
            with(babyPrefs.babyId) {
                if (openFromPlan) {
                    val request = MarkAsDoneBodyRequest(babyId = this)
                    slideshowsServiceV5.postMarkAsDone(
                        auth = userPrefsV2.getToken(),
                        slideshow_id = slideshowId,
                        body = request,
                    )
                } else {
                    slideshowsService.postMarkAsDone(
                        auth = userPrefsV2.getToken(),
                        slideshow_id = slideshowId,
                        pregnancy_id = null,
                        baby_id = this,
                    )
                }
            }
        } else {
            // openFromPlan is not consulted here, so a prenatal profile never reaches the v5
            // endpoint.
            slideshowsService.postMarkAsDone(
                auth = userPrefsV2.getToken(),
                slideshow_id = slideshowId,
                pregnancy_id = babyPrefs.babyId,
                baby_id = null,
            )
        }

        // The response body is ignored, and any success code, such as 200 or 204, yields Unit.
        if (response.isSuccessful) {
            emit(Result.success(Unit))
        } else {
            emit(Result.failure(Throwable("Error postMarkAsDone Slideshow, code ${response.code()}")))
        }
    }.catch { error ->
        emit(Result.failure(error))
    }.flowOn(ioDispatcher)

}
