/*
 * Requests one collection's detail from CollectionService with the stored token, baby id and
 * language, and maps the first component of the response into a CyvafenCollectionDetail wrapped in
 * Result. Errors are not caught here, so a failed request reaches the subscriber as an error of
 * the Single.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CollectionService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.collections.CyvafenCollectionDetail
import io.reactivex.rxjava3.core.Single

class LoadCollectionDetailInteractor(
    private val userPrefs: IUserPrefsV2,
    private val collectionService: CollectionService,
    private val babyPrefs: IBabyPrefs
) {

    /**
     * The destructured response is component1 of the emitted value. Nullable isFeatured and
     * isPartnershipActive fall back to false, so a missing flag reads as not featured and not
     * active.
     */
    fun loadCollectionDetail(collectionId: Int): Single<Result> = collectionService
            .getCollectionDetail(
                userPrefs.getToken(),
                collectionId,
                babyPrefs.babyId,
                userPrefs.language,
                true
            )
            .map { (response) ->
                Result(
                    collection = CyvafenCollectionDetail(
                        id = response.id,
                        image = response.photo,
                        title = response.title,
                        isFeatured = response.isFeatured ?: false,
                        titleColor = response.titleColor,
                        description = response.description,
                        purpose = response.purpose,
                        items = response.kindOfItems,
                        isPartnershipActive = response.isPartnershipActive ?: false
                    )
                )
            }


    data class Result(
        val collection: CyvafenCollectionDetail
    )

}
