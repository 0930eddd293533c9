/*
 * Fetches one slideshow for the current profile as a cold Flow that emits exactly one Result each
 * time it is collected. The stored id goes out as baby_id or as pregnancy_id depending on
 * babyPrefs.isPrenatal. A successful body is mapped through toSlideShow, while non-success codes
 * and thrown exceptions both end as Result.failure. The work runs on ioDispatcher.
 */
package com.cyvafen.interactors.slideshows

import com.cyvafen.api.SlideshowsService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.slideshows.Slideshows
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.babies.toSlideShow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadSlideshowInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val slideshowsService: SlideshowsService,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * thumbnailFlowId is forwarded unchanged as get_thumbnails in both branches.
     */
    fun loadSlideshowById(slideshowId: Int, thumbnailFlowId: Int): Flow<Result<Slideshows>> = flow {
        // Prenatal profiles send the baby id as the prenatal id instead
        val response = if (!babyPrefs.isPrenatal) {
            slideshowsService.getSlideshows(
                auth = userPrefsV2.getToken(),
                slideshow_id = slideshowId,
                baby_id = babyPrefs.babyId,
                pregnancy_id = null,
                locale = userPrefsV2.language,
                get_thumbnails = thumbnailFlowId,
            )
        } else {
            slideshowsService.getSlideshows(
                auth = userPrefsV2.getToken(),
                slideshow_id = slideshowId,
                baby_id = null,
                pregnancy_id = babyPrefs.babyId,
                locale = userPrefsV2.language,
                get_thumbnails = thumbnailFlowId
            )
        }
        if (response.isSuccessful) {
            // If a successful response has no body, the !! throws, and the catch below turns that
            // into a failure instead of crashing the collector.
            emit(Result.success(response.body()!!.data.slideshow.toSlideShow()))
        } else {
            // The message carries the HTTP status, for example "code 404", because the error body
            // is not read.
            emit(Result.failure(Throwable("Error getSlideshows response code ${response.code()}")))
        }
    }.catch { error ->
        emit(Result.failure(error))
    }.flowOn(ioDispatcher)

}
