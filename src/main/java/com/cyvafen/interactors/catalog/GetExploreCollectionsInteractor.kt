/*
 * Fetches one page of explore collections, ten per page, for the current user and baby: the home
 * list, the home list narrowed by age in months, or the classroom custom list. Token, language and
 * baby id are read from the preferences on each call. Every outcome is folded into Result, and
 * onErrorReturn turns service errors and exceptions thrown while mapping into Failure, so the
 * returned Single never errors.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CollectionService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.collections.Collection
import com.cyvafen.model.collections.CustomCollection
import com.cyvafen.model.collections.FeaturedCollection
import io.reactivex.rxjava3.core.Single

class GetExploreCollectionsInteractor(
  private val userPrefs: IUserPrefsV2,
  private val babyPrefs: IBabyPrefs,
  private val collectionService: CollectionService
) {

  companion object {
    private const val DEFAULT_PAGE_SIZE = 10
  }

  /**
   * Only this variant fills partnerCollections; a missing featuredCards list becomes empty, while
   * a null data body throws inside map and ends up as Failure.
   */
  fun getCollections(page: Int): Single<Result> {
    return collectionService
      .getHomeCollections(
        userPrefs.getToken(),
        userPrefs.language,
        babyPrefs.babyId,
        page,
        DEFAULT_PAGE_SIZE
      )
      .map { response ->
        Result.Success(
          totalPages = response.meta.totalPages,
          totalItems = response.meta.total,
          collections = response.data!!.collections,
          partnerCollections = response.data!!.featuredCards ?: listOf()
        ) as Result
      }
      .onErrorReturn { error -> Result.Failure(error) }
  }

  fun getCustomCollections(page: Int): Single<Result> =
    collectionService
      .getClassroomsCustomCollections(
        userPrefs.getToken(), babyPrefs.babyId, page, DEFAULT_PAGE_SIZE
      )
      .map { response ->
        Result.Success(
          totalPages = response.meta.totalPages,
          totalItems = response.meta.total,
          customCollections = response.data!!.customCollections
        ) as Result
      }
      .onErrorReturn { Result.Failure(it) }

  /**
   * Same mapping as getCollections, except that featured cards are not read, so partnerCollections
   * stays at its empty default.
   */
  fun getCollectionsByBabyAgeRange(page: Int, monthsMin: Int, monthsMax: Int): Single<Result> {
    return collectionService
      .getHomeCollectionsByAgeRange(
        userPrefs.getToken(),
        userPrefs.language,
        babyPrefs.babyId,
        monthsMin,
        monthsMax,
        page,
        DEFAULT_PAGE_SIZE)
      .map { response ->
        Result.Success(
          totalPages = response.meta.totalPages,
          totalItems = response.meta.total,
          collections = response.data!!.collections
        ) as Result
      }
      .onErrorReturn { error -> Result.Failure(error) }
  }

  /**
   * Success leaves any list a call does not fill at its empty default, so callers can read every
   * list without a null check.
   */
  sealed class Result {
    data class Success(
      val totalPages: Int,
      val totalItems: Int,
      val collections: List<Collection> = emptyList(),
      val partnerCollections: List<FeaturedCollection> = emptyList(),
      val customCollections: List<CustomCollection> = emptyList()
    ) : Result()

    data class Failure(val error: Throwable) : Result()
  }
}
