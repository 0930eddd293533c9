/*
 * Passes area content requests directly to the details interactor.
 */
package com.cyvafen.tapv2.areacontent

import com.cyvafen.dto.plan.Content
import com.cyvafen.interactors.tap.AreaContentDetailsInteractor

import kotlinx.coroutines.flow.Flow

class AreaContentRepository(
    private val areaContentDetailsInteractor: AreaContentDetailsInteractor,
) {

    /**
     * Returns the interactor's flow as it is, with no caching or mapping here.
     */
    fun loadAreaContent(areaId: Int): Flow<Result<List<Content>>> {
        return areaContentDetailsInteractor.getAreaContentDetails(areaId)
    }
}
