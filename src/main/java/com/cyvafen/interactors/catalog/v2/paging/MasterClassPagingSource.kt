/*
 * Loads master classes for Paging 3, keyed by 1-based page numbers. Each load calls the catalog
 * service with the stored token and language. The page count from the response decides whether
 * another page follows. No previous key is ever set, so paging only moves forward from the first
 * page loaded.
 */
package com.cyvafen.interactors.catalog.v2.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.utilities.thumbnail.ThumbnailFlow

class MasterClassPagingSource(
    private val userPrefsV2: IUserPrefsV2,
    private val catalogServiceV4: CatalogServiceV4
) : PagingSource<Int, MasterClass>() {

    /**
     * On refresh, the list restarts at the page holding the anchor position, taken from the
     * nearest page's keys. Example: nearest page has nextKey 4, so refresh loads page 3. On the
     * last page both keys are null, so the result is null and loading starts again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MasterClass>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MasterClass> {
        return try {
            val page = params.key ?: 1
            // loadSize is sent as the page size; Paging may ask for more than usual on the first
            // load.
            val pageSize = params.loadSize

            val response =
                catalogServiceV4.getMasterClasses(
                    auth = userPrefsV2.getToken(),
                    locale = userPrefsV2.getLanguage(),
                    page,
                    pageSize,
                    getThumbnails = ThumbnailFlow.CATALOG.flowId
                )
            if (response.isSuccessful) {
                val masterClassesResponse = response.body()
                val data = masterClassesResponse?.data
                val masterClasses = data?.masterClasses.orEmpty()
                val meta = masterClassesResponse?.meta

                val maxPages = meta?.totalPages ?: 0
                // Example: totalPages 5 and page 5 gives null, which ends paging. A missing meta
                // counts as 0 pages, so only this page is shown.
                val nextKey = if (page < maxPages) page + 1 else null
                LoadResult.Page(
                    data = masterClasses,
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(
                    Throwable("getMasterClasses error, code: ${response.code()}")
                )
            }
        } catch (e: Exception) {
            // Network or parsing exceptions become an error result instead of crashing the pager.
            LoadResult.Error(e)
        }
    }
}
