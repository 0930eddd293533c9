/*
 * Loads up to five featured collections for the home screen, choosing the source by whether the
 * baby preferences report a prenatal state. Prenatal users get first-page collections from the
 * prenatal service, filtered to activities, slideshows and articles and then mapped to feature
 * cards. Other users get the collection service's cards for the stored baby id, used as returned.
 * Either path emits one Result, turning non-2xx codes and thrown exceptions into failures, with
 * the work running on the injected dispatcher.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CollectionService
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.toFeatureCard
import com.cyvafen.model.collections.FeaturedCollection
import com.cyvafen.utilities.TypeOfContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetFeaturedCollectionsInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val collectionService: CollectionService,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun loadHomeFeaturedCollections(): Flow<Result<List<FeaturedCollection>>> {
        return flow {
            if (babyPrefs.isPrenatal()) {
                // The three content type ids are sent as a single comma-separated string in this
                // order, with no spaces.
                val typesOfContent = listOf(
                    TypeOfContent.Activities.id,
                    TypeOfContent.Slideshows.id,
                    TypeOfContent.Articles.id,
                ).joinToString(",")
                val response = prenatalServiceV4.getPrenatalCollections(
                    bearerKey = userPrefs.getToken(),
                    pageNumber = 1,
                    pageSize = 5,
                    locale = userPrefs.language,
                    typeOfContent = typesOfContent,
                )
                if (response.isSuccessful) {
                    // A missing body, data or card list yields an empty successful list.
                    val collection = response.body()?.data?.featuredCards?.map { it.toFeatureCard() } ?: emptyList()
                    emit(Result.success(collection))
                } else {
                    emit(Result.failure(Throwable(message = "Load featured collection error, error code: ${response.code()}")))
                }
            } else {
                val response = collectionService.getFeaturedCollections(
                    authorization = userPrefs.getToken(),
                    locale = userPrefs.language,
                    babyId = babyPrefs.babyId,
                    page = 1,
                    perPage = 5,
                )
                if (response.isSuccessful) {
                    // Only a null card list falls back to empty; the body and data are asserted
                    // non-null.
                    emit(Result.success(response.body()!!.data!!.featuredCards ?: emptyList()))
                } else {
                    emit(Result.failure(Throwable(message = "Load featured collection error, error code: ${response.code()}")))
                }
            }
        }
            .catch { error ->
                emit(Result.failure(error))
            }
            .flowOn(ioDispatcher)
    }

    companion object
}
