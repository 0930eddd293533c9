/*
 * Loads one page of a collection, either custom activities or items of a given type, and turns the
 * response into a CyvafenCollection of ExploreContent through ItemEntryToContentListTransformer.
 * The loadCustomCollections flag picks the request and also decides how the untyped items
 * component is cast, so both must agree. On page 1 of a by-type load, partner content is spliced
 * near the top of the list. Any error from the request or the mapping becomes Result.Failure, so
 * the returned Single does not fail.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CollectionService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.collections.CollectionItemResponse
import com.cyvafen.model.collections.CustomActivitiesResponse
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.collections.CyvafenCollection
import io.reactivex.rxjava3.core.Single

class LoadCollectionInteractor(
    private val userPrefs: IUserPrefsV2,
    private val collectionService: CollectionService,
    private val babyPrefs: IBabyPrefs,
    private val contentTransformer: ItemEntryToContentListTransformer
) {
    fun loadCollectionByType(
        collectionId: Int,
        page: Int,
        type: String,
        loadCustomCollections: Boolean
    ): Single<Result> {

        // Both requests ask for 20 entries per page, but their parameters come in different
        // orders.
        val service = if (loadCustomCollections) {
            collectionService.getCustomCollectionItems(
                userPrefs.getToken(),
                babyPrefs.babyId,
                collectionId,
                page,
                20
            )
        } else {
            collectionService.getCollectionByType(
                userPrefs.getToken(),
                collectionId,
                type,
                page,
                20,
                babyPrefs.babyId,
                userPrefs.language
            )
        }

        return service.map {
            // items has no single type here and is cast in the branches below. meta supplies
            // totalPages and total for Success.
            val (items, meta) = it

            val subcollectionName: String?
            val imageSubcollection: String?
            val colorSubcollection: String?
            val activities: MutableList<ExploreContent>
            // Only custom responses carry a subcollection name, image and color. By-type loads
            // leave them null.
            if (loadCustomCollections) {
                // If the response does not match the flag, the cast throws ClassCastException, and
                // onErrorReturn turns it into Failure.
                val response = items as CustomActivitiesResponse
                subcollectionName = response.subcollectionName
                imageSubcollection = response.imageSubcollection
                colorSubcollection = response.colorSubcollection
                activities = contentTransformer.transformCustomActivities(response.customActivities).toMutableList()
            } else {
                val response = items as CollectionItemResponse
                // Only the first entry of items is used. An empty items list throws
                // IndexOutOfBoundsException, which also ends as Failure.
                activities = contentTransformer.transform(response.items[0].content, response.items[0].type).toMutableList()
                subcollectionName = null
                imageSubcollection = null
                colorSubcollection = null
            }

            // On the first page, partner content is inserted at position 2
            if (!loadCustomCollections && page == 1 && (items as CollectionItemResponse).partnerRealState != null) {
                // Each content is inserted at index 2, so they end up in reverse order: partner
                // [A, B] into [x, y, z] gives [x, y, B, A, z]. With fewer than two activities they
                // are placed at the end of the list.
                contentTransformer.transformPartnerRealState(items.partnerRealState!!)
                    .forEach { content ->
                        activities.add(minOf(2, activities.size), content)
                    }
            }

            CyvafenCollection(
                collectionTitle = subcollectionName,
                collectionImage = imageSubcollection,
                collectionColor = colorSubcollection,
                items = activities
            ).let {
                // The cast widens Success to Result, so map yields Single<Result> and
                // onErrorReturn can emit a Failure of the same type.
                Result.Success(
                    collection = it,
                    totalPages = meta.totalPages,
                    totalItems = meta.total
                ) as Result
            }
        }.onErrorReturn { Result.Failure(it) }
    }


    /**
     * Callers can read only collection and totalPages. The private throwable and totalItems still
     * take part in equals and toString.
     */
    sealed class Result {
        data class Failure(private val t: Throwable) : Result()
        data class Success(
            val collection: CyvafenCollection,
            val totalPages: Int,
            private val totalItems: Int
        ) : Result()
    }

    companion object
}
