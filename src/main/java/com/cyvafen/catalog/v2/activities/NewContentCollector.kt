/*
 * Reacts to each new-content emission by posting, through updateState, a copy of the view model's
 * current state.
 */
package com.cyvafen.catalog.v2.activities

import com.cyvafen.dto.catalog.RecentAddedContent
import kotlinx.coroutines.flow.FlowCollector

internal class NewContentCollector (
    private val model: CatalogActivitiesViewModel
) : FlowCollector<List<RecentAddedContent>>{

    override suspend fun emit(value: List<RecentAddedContent>) {
        // Keeps the first five fields and clears the last flag
        val current = model.uiState
        model.updateState(
            current.copy(
                current.component1(),
                current.component2(),
                current.component3(),
                current.component4(),
                current.component5(),
                false
            )
        )
    }

}
