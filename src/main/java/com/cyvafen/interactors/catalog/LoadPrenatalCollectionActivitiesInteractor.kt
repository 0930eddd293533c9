/*
 * Fetches one page of a prenatal collection's activities and slideshows from the catalog service
 * and delivers it as a single Result in a cold Flow. The request uses the stored token, language
 * and baby id. On a successful response, the results go through the transformer and are paired
 * with the total page count. An HTTP error or any thrown exception becomes a failure instead. The
 * work runs on the injected dispatcher.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.catalog.v2.SearchActivityItemTransformer
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.ClassesResponse
import com.cyvafen.utilities.TypeOfContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadPrenatalCollectionActivitiesInteractor(
    private val userPrefs: IUserPrefsV2,
    private val catalogServiceV4: CatalogServiceV4,
    private val babyPrefs: IBabyPrefs,
    private val transformer: SearchActivityItemTransformer,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun loadPrenatalCollection(
        collectionId: Int,
        pageNumber: Int,
        thumbnailFlowId: Int
    ): Flow<Result<Pair<List<BaseActivity>, Int>>> {
        // Nothing runs until the flow is collected, and each collection issues a fresh request.
        return flow {
            val token = userPrefs.getToken()
            // Page size is fixed at 20, and the content type is the Activities and Slideshows ids
            // joined by a comma, in that order.
            val responsePrenatalActivityCollection =
                catalogServiceV4.getPrenatalCollectionActivities(
                    auth = token,
                    locale = userPrefs.language,
                    page = pageNumber,
                    pageSize = 20,
                    collectionId = collectionId,
                    typeOfContent = listOf(
                        TypeOfContent.Activities.id,
                        TypeOfContent.Slideshows.id
                    ).joinToString(","),
                    babyId = babyPrefs.babyId,
                    getThumbnails = thumbnailFlowId,
                )
            if (responsePrenatalActivityCollection.isSuccessful) {
                // body()!! throws if a successful response has no body; the catch below turns that
                // into a failure rather than letting it reach the collector.
                val list =
                    transformer.transform(responsePrenatalActivityCollection.body()!!.data.results)
                val totalPages = responsePrenatalActivityCollection.body()!!.meta.totalPages
                emit(Result.success(list to totalPages))
            } else {
                emit(Result.failure(Throwable("Load prenatal collection error, error: ${responsePrenatalActivityCollection.code()}")))
            }
        }.catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    companion object
}
