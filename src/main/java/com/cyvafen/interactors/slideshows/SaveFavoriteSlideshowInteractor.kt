/*
 * Adds a slideshow to the current profile's favorites and reports the outcome as a Result in a
 * Flow. The work runs lazily on ioDispatcher when collected. Both unsuccessful HTTP responses and
 * exceptions come out as Result.failure, so collectors never see a thrown error from the request.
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

class SaveFavoriteSlideshowInteractor(
    private val slideshowsService: SlideshowsService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The returned flow is cold, so every collection repeats the save request.
     */
    fun saveSlideshow(slideshowId: Int): Flow<Result<Unit>> {
        return flow {
            // Prenatal profiles send the baby id as the prenatal id instead
            val response = if (babyPrefs.isPrenatal()) {
                slideshowsService.saveFavoriteSlideshow(
                    auth = userPrefsV2.getToken(),
                    slideshow_id = slideshowId,
                    pregnancy_id = babyPrefs.babyId,
                    baby_id = null
                )
            } else {
                slideshowsService.saveFavoriteSlideshow(
                    auth = userPrefsV2.getToken(),
                    slideshow_id = slideshowId,
                    pregnancy_id = null,
                    baby_id = babyPrefs.babyId
                )
            }
            // An unsuccessful response is not thrown; its status code is put into the failure
            // message, for example a 500 gives "code 500".
            if (response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                emit(Result.failure<Unit>(Throwable("Error Saving favorite Slideshow, code ${response.code()}")))
            }
        }.catch {
            // This turns upstream exceptions, such as network or token errors, into a failure
            // value. The flowOn below keeps that upstream work on ioDispatcher.
            emit(Result.failure<Unit>(it))
        }.flowOn(ioDispatcher)
    }
}
