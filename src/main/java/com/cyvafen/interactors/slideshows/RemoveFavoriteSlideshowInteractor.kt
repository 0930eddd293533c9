/*
 * Removes a slideshow from the current profile's favorites and reports the outcome as a Result in
 * a Flow. The request runs only when the flow is collected, on ioDispatcher. HTTP error statuses
 * and thrown exceptions both arrive as Result.failure instead of reaching the collector.
 */
package com.cyvafen.interactors.slideshows

import com.cyvafen.api.SlideshowsService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RemoveFavoriteSlideshowInteractor(
    private val slideshowsService: SlideshowsService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Each collection of the returned flow sends a fresh request.
     */
    fun removeSlideshow(slideshowId: Int): Flow<Result<Unit>> {
        return flow {
            // Prenatal profiles send the baby id as the prenatal id instead
            val response = if (babyPrefs.isPrenatal()) {
                slideshowsService.removeFavoriteSlideshow(
                    auth = userPrefsV2.getToken(),
                    slideshow_id = slideshowId,
                    pregnancy_id = babyPrefs.babyId,
                    baby_id = null
                )
            } else {
                slideshowsService.removeFavoriteSlideshow(
                    auth = userPrefsV2.getToken(),
                    slideshow_id = slideshowId,
                    pregnancy_id = null,
                    baby_id = babyPrefs.babyId
                )
            }
            // An unsuccessful status is turned into a failure carrying its code; for example, a
            // 404 ends the message with "code 404".
            if (response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                emit(Result.failure<Unit>(Throwable("Error Saving favorite Slideshow, code ${response.code()}")))
            }
        }.catch {
            // This catches exceptions from the token lookup, the prefs or the service call and
            // emits them as a failure.
            emit(Result.failure<Unit>(it))
        }.flowOn(ioDispatcher)
    }
}
