/*
 * Builds the search screen's filter options by combining three flows: age ranges loaded through
 * the interactor, a fixed list of five areas, and one filter per content type entry. The combined
 * flow emits a Triple of ages, areas and types once all three sources have emitted. It emits again
 * whenever any source emits.
 */
package com.cyvafen.catalog.v2.searchandfilter

import androidx.compose.runtime.internal.StabilityInferred
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.interactors.catalog.v2.GetAgesInteractor
import com.cyvafen.model.common.ActivityContentType
import com.cyvafen.model.common.CyvafenArea
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

@StabilityInferred(parameters = 0)
class SearchRepository(
    private val getAgesInteractor: GetAgesInteractor
) {

    /**
     * combine waits for a first value from each source, so a failed age load still produces a
     * Triple, with an empty age list.
     */
    fun loadSearchFilters() = combine(
        loadAges(),
        loadAreasFilters(),
        loadContentTypeFilters()
    ) { ages, areas, types ->
        Triple(ages, areas, types)
    }

    private fun loadAges(): Flow<List<SearchQuery.AgeFilter>> {
        return getAgesInteractor.loadAges(false, false).map {
            if (it.isSuccess) {
                // getOrThrow is reached only on success, so it cannot throw here.
                it.getOrThrow().map { ageRange -> SearchQuery.AgeFilter(ageRange) }
            } else {
                // A failed load is logged and yields no age filters
                val throwable = it.exceptionOrNull()
                Timber.tag("loadAgesCatalog").e(throwable)
                emptyList()
            }
        }
    }

    private fun loadContentTypeFilters(): Flow<List<SearchQuery.ContentTypeFilter>> {
        return flow {
            // Emits a single list, in the enum's declaration order.
            emit(ActivityContentType.entries.map {
                SearchQuery.ContentTypeFilter(it)
            })
        }
    }

    private fun loadAreasFilters(): Flow<List<SearchQuery.AreaFilter>> {
        return flow {
            // Only these five areas are offered, in this listed order.
            emit(
                listOf(
                    CyvafenArea.PHYSICAL,
                    CyvafenArea.LINGUISTIC,
                    CyvafenArea.COGNITIVE,
                    CyvafenArea.SOCIAL_EMOTIONAL,
                    CyvafenArea.HEALTH
                ).map {
                    SearchQuery.AreaFilter(it)
                }
            )
        }
    }
}
