/*
 * Fetches the first page of up to twenty recently added items of four content types for the
 * current baby or pregnancy, and emits the response title with the mapped items as one Result. A
 * non-successful response or any thrown exception becomes a failed Result instead of ending the
 * flow with an error, and the work runs on the injected IO dispatcher.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.catalog.RecentAddedContent
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.catalog.transformToRecentContent
import com.cyvafen.utilities.TypeOfContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetRecentlyAddedContentInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun loadNewContent(
        thumbnailFlowId: Int
    ): Flow<Result<Pair<String, List<RecentAddedContent>>>> = flow {
        // The four type ids go out as one comma-separated string in the typeOfContent parameter.
        val types = listOf(
            TypeOfContent.Activities.id,
            TypeOfContent.Articles.id,
            TypeOfContent.Slideshows.id,
            TypeOfContent.Classes.id
        ).joinToString(",")
        val token = userPrefsV2.getToken()
        val language = userPrefsV2.language
        val isPrenatal = babyPrefs.isPrenatal
        // Exactly one of pregnancyId and babyId gets getBabyId(): pregnancyId when isPrenatal is
        // true, otherwise babyId, and the other is sent as null.
        val response = catalogServiceV4.getPrenatalNewContentActivities(
            auth = token,
            locale = language,
            page = 1,
            pageSize = 20,
            typeOfContent = types,
            pregnancyId = if (isPrenatal) babyPrefs.getBabyId() else null,
            babyId = if (!isPrenatal) babyPrefs.getBabyId() else null,
            getThumbnails = thumbnailFlowId
        )

        if (response.isSuccessful) {
            // A missing body, data or results gives an empty list, and a missing title gives an
            // empty string, so an empty successful body still emits success.
            val content = response.body()?.data?.results?.let(::transformToRecentContent) ?: emptyList()
            val title = response.body()?.data?.title ?: ""
            emit(Result.success(Pair(title, content)))
        } else {
            emit(Result.failure(Throwable("Load new content error, error code: ${response.code()}")))
        }
    }.catch { error ->
        emit(Result.failure(error))
    }.flowOn(ioDispatcher)

    companion object
}
