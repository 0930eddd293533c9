/*
 * Runs paged explore content searches, twenty items per page, and converts the raw entries into
 * ExploreContent through the transformer. Free search and milestone search share one service call
 * and differ only in which filters they set. Both map errors to Result.Failure instead of failing
 * the Single.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CatalogService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.collections.ExploreContent
import io.reactivex.rxjava3.core.Single

class SearchExploreCatalogInteractor(
  private val service: CatalogService,
  private val userPrefsV2: IUserPrefsV2,
  private val babyPrefs: IBabyPrefs,
  private val contentTransformer: SearchItemEntryToContentListTransformer
) {

  companion object {
    private const val PAGE_SIZE = 20
  }

  fun search(
    query: String?,
    minAge: Int?, maxAge: Int?,
    items: Collection<String>,
    areaIds: Collection<Int>,
    skillIds: Collection<Int>,
    page: Int
  ): Single<Result> {
    // An empty query and empty filter collections become null here rather than being passed on as
    // empty strings.
    return service.searchContent(
      userPrefsV2.getToken(),
      userPrefsV2.language,
      babyPrefs.babyId,
      query.getValueOrNull(),
      minAge = minAge,
      maxAge = maxAge,
      items = items.getFormattedQueryParam(),
      area_ids = areaIds.getFormattedQueryParam(),
      skill_ids = skillIds.getFormattedQueryParam(),
      perPage = PAGE_SIZE,
      page = page
    ).map {
      Result.Success(contentTransformer.transform(it.data.items), it.meta.totalPages, it.meta.total) as Result
    }.onErrorReturn {
      Result.Failure(it)
    }
  }

  /**
   * Searches by a single milestone: the query and area filter are null, contentType goes in as the
   * items filter and the milestone id is the only skill id.
   */
  fun milestoneSearch(
    minAge: Int?, maxAge: Int?,
    contentType: String,
    milestoneId: Int,
    page: Int
  ): Single<Result> {
    return service.searchContent(
      userPrefsV2.getToken(),
      userPrefsV2.language,
      babyPrefs.babyId,
      null,
      minAge = minAge,
      maxAge = maxAge,
      items = contentType,
      area_ids = null,
      skill_ids = milestoneId.toString(),
      perPage = PAGE_SIZE,
      page = page
    ).map {
      Result.Success(contentTransformer.transform(it.data.items), it.meta.totalPages, it.meta.total) as Result
    }.onErrorReturn {
      Result.Failure(it)
    }
  }

  private fun <T> Collection<T>?.getFormattedQueryParam(): String? {
    return if (this == null || this.isEmpty()) {
      null
    } else {
      // Joins with ", " and then strips all whitespace, so [3, 7, 12] gives "3,7,12"; whitespace
      // inside an element is removed as well.
      return this.joinToString().replace("\\s".toRegex(), "")
    }
  }

  /**
   * Only null and "" become null; a blank string such as " " is kept as it is.
   */
  private fun String?.getValueOrNull(): String? {
    return if (this == null || this.isEmpty()) {
      null
    } else {
      this
    }
  }

  sealed class Result {
    data class Success(
      val content: List<ExploreContent>,
      val totalPages: Int,
      val totalItems: Int
    ) : Result()

    data class Failure(val e: Throwable) : Result()
  }
}
