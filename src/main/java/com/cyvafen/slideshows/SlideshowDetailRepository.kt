/*
 * Exposes slideshow loading and marking as done as Flows of Result. Each call is handed straight
 * to its interactor with its arguments unchanged.
 */
package com.cyvafen.slideshows

import com.cyvafen.dto.slideshows.Slideshows
import com.cyvafen.interactors.slideshows.LoadSlideshowInteractor
import com.cyvafen.interactors.slideshows.MarkAsDoneSlideshowInteractor
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class SlideshowDetailRepository(
    private val loadSlideshowInteractor: LoadSlideshowInteractor,
    private val markAsDoneSlideshowInteractor: MarkAsDoneSlideshowInteractor
) {

    /**
     * Loading takes both the slideshow id and a kid id. Marking as done takes only the slideshow
     * id.
     */
    fun getSlideshow(slideshowId: Int, kidId: Int): Flow<Result<Slideshows>> {
        return loadSlideshowInteractor.loadSlideshowById(slideshowId, kidId)
    }

    fun markAsDone(slideshowId: Int, done: Boolean): Flow<Result<Unit>> {
        return markAsDoneSlideshowInteractor.markAsDone(slideshowId, done)
    }
}
