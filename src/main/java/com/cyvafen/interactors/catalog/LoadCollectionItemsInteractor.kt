/*
 * Loads one page of 15 collection items, converts them into ExploreContent through the transformer
 * and wraps them in CollectionItems with a fixed type label. On page 1, partner content from the
 * response is inserted near the top of that list. Failures of the request or the mapping become
 * Result.Failure instead of an error of the Single.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CollectionService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.collections.CollectionItems
import com.cyvafen.model.collections.ExploreContent
import io.reactivex.rxjava3.core.Single

class LoadCollectionItemsInteractor(
    private val userPrefs: IUserPrefsV2,
    private val collectionService: CollectionService,
    private val babyPrefs: IBabyPrefs,
    private val contentTransformer: ItemEntryToContentListTransformer
) {

    /**
     * Page size is 15 here, while LoadCollectionInteractor requests 20 per page.
     */
    fun loadCollectionItems(collectionId: Int, page: Int): Single<Result> =
        collectionService.getCollectionItems(
            userPrefs.getToken(),
            collectionId,
            page,
            15,
            babyPrefs.babyId,
            userPrefs.language,
            false
        )
            .map {
                // collection supplies id, items, flags and partner content. meta supplies the page
                // and item counts.
                val (collection, meta) = it
                CollectionItems(
                    id = collection.id,
                    type = "Activities&Articles",
                    items = contentTransformer.itemsTransform(collection.items).toMutableList(),
                    isFeatured = collection.isFeatured,
                    isPartnershipActive = collection.isPartnershipActive
                ).let { collectionItems ->
                    // On the first page, partner content is inserted at position 2
                    if (page == 1 && collection.partnerRealState != null) {
                        // Each content is inserted at index 2, so partner [A, B] into [x, y, z]
                        // gives [x, y, B, A, z]. The items list must be mutable; with fewer than
                        // two entries, each content is inserted at the end instead.
                        contentTransformer.transformPartnerRealState(
                            collection.partnerRealState!!
                        ).forEach { content ->
                            (collectionItems.items as MutableList<ExploreContent>).add(minOf(2, collectionItems.items.size), content)
                        }
                    }
                    // The cast widens Success to Result, so map yields Single<Result>, matching
                    // the Failure from onErrorReturn.
                    Result.Success(
                        collection = collectionItems,
                        totalPages = meta.totalPages,
                        totalItems = meta.total
                    ) as Result
                }
            }.onErrorReturn { Result.Failure(it) }


    /**
     * Success exposes collection and totalPages. totalItems and the Failure throwable are private
     * but still part of equals and toString.
     */
    sealed class Result {
        data class Failure(private val t: Throwable) : Result()
        data class Success(
            val collection: CollectionItems,
            val totalPages: Int,
            private val totalItems: Int
        ) : Result()
    }

    companion object
}
